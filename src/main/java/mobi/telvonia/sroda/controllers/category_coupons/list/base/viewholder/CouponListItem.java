/*
 * Each row is told its adapter position and may be faded in with an AlphaAnimation it is given,
 * then asked to stop it.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder;

import android.view.animation.AlphaAnimation;

/**
 * What the coupon list does with every row, coupon or category.
 */
public interface CouponListItem {

    void setPosition(int position);

    void animateIn(AlphaAnimation animation);

    void stopAnimation();
}
