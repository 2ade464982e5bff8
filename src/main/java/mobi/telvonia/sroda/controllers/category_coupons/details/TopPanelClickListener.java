/*
 * Forwards clicks on the barrier view to CouponDetailsController.onTopPanelClick, which presses
 * back. The debouncing base class ignores further clicks until a posted reset re-enables it after
 * each handled click.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener {
  final CouponDetailsController controller;
  final CouponDetailsController_ViewBinding binding;

  TopPanelClickListener(CouponDetailsController_ViewBinding binding, CouponDetailsController target) {
    this.binding = binding;
    this.controller = target;
  }

  @Override
  public void doClick(View view) {
    controller.onTopPanelClick();
  }
}
