/*
 * Makes the discover container visible as soon as its fade-in starts, so the alpha animation from
 * 0 to 1 is drawn on a visible view; CodeRevealListener starts that fade-in.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.Animation;

class ContainerShowListener implements Animation.AnimationListener {
    final CouponDetailsController controller;

    ContainerShowListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.containerColorDiscover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
