/*
 * Forwards item clicks from an adapter view to the activity, passing only the clicked position.
 * The parent, view and row id are dropped, and the binding reference is kept but not read.
 */
package mobi.telvonia.sroda.activities.main;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  ItemClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
