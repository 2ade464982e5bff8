/*
 * Click listener that the view binding sets on the barrier view. ButterKnife's debouncing drops
 * rapid repeat taps and forwards each accepted click to onTopPanelClick, which navigates back.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener {
  final StampsController_ViewBinding binding;

  final StampsController controller;

  TopPanelClickListener(StampsController_ViewBinding binding, StampsController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onTopPanelClick();
  }
}
