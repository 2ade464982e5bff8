/*
 * Click listener for the back view that forwards to NestedController.onBackClicked, with
 * ButterKnife's debouncing dropping repeat clicks that arrive too close together.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final NestedController_ViewBinding binding;
  final NestedController controller;

  BackClickListener(NestedController_ViewBinding binding, NestedController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onBackClicked();
  }
}
