/*
 * Wraps one Coupon by reference. The field is final, so an entry keeps the same coupon for its
 * whole life.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.model;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;

/**
 * A coupon whose code was shown, kept in DeviceIdentity's coupon cache.
 */
public class CouponCacheEntry {
    private final Coupon coupon;

    public CouponCacheEntry(Coupon coupon) {
        this.coupon = coupon;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
