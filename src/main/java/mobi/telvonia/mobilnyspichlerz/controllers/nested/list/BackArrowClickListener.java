/*
 * Click listener for the back-arrow row that forwards each accepted click to
 * NestedController.onBackClicked; the debouncing base class drops rapid repeat clicks.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {
  final NestedController_ViewBinding binding;
  final NestedController controller;

  BackArrowClickListener(NestedController_ViewBinding binding, final NestedController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onBackClicked();
  }
}
