/*
 * Callbacks a coupon row uses to reach its list. One fires when a row is tapped; the other asks
 * whether the details should skip the coupon cache.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import android.content.Context;

/**
 * The coupon list's answers to a tapped coupon row.
 */
public interface CouponActionListener {

    void onCouponClicked();

    /**
     * Whether the details fetch the coupon from the server instead of the coupon cache.
     */
    boolean shouldForceReload(Integer couponId, Context context);
}
