/*
 * Click listener for the toolbar logo that calls the activity's onKartaLogoClick handler.
 * Extending DebouncingOnClickListener means doClick runs instead of onClick, and the base class
 * suppresses rapid repeated clicks.
 */
package mobi.telvonia.sroda.activities.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  LogoClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onKartaLogoClick();
  }
}
