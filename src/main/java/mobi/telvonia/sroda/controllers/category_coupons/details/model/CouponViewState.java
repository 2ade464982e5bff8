/*
 * Mosby restorable view state for the coupon details. saveInstanceState writes the coupon as JSON
 * under one key, and restoreInstanceState reads it back. When nothing usable is stored,
 * restoreInstanceState returns null, so no state is applied.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import mobi.telvonia.sroda.controllers.category_coupons.details.CouponDetailsView;

/**
 * Keeps the loaded coupon, also across a saved instance state (as JSON).
 */
public class CouponViewState implements RestorableViewState<CouponDetailsView> {
    private static final String KEY_COUPON = "CouponViewState.coupon";
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null coupon is written as the JSON text "null", which Gson reads back as null.
        out.putString(KEY_COUPON, new Gson().toJson(coupon));
    }

    @Override
    public RestorableViewState<CouponDetailsView> restoreInstanceState(Bundle in) {
        // A missing key yields a null string, which Gson also turns into a null coupon.
        coupon = in == null ? null : new Gson().fromJson(in.getString(KEY_COUPON), Coupon.class);
        // Returning null tells Mosby there is nothing to restore, so the screen loads the coupon
        // again.
        return coupon == null ? null : this;
    }

    /**
     * A kept view state draws its coupon into the new view; a restored one is drawn by the
     * presenter (onViewStateInstanceRestored).
     */
    @Override
    public void apply(CouponDetailsView view, boolean retained) {
        // Only the texts, image, expiry and discount are redrawn here; the code and the discover
        // state are not.
        if (retained && coupon != null) {
            view.setTitle(coupon.getTitle());
            view.showImage(coupon.getImage());
            view.showDescription(coupon.getDescription());
            view.showExpired(coupon.getExpiredAt());
            view.showDiscount(coupon.getDiscount(), coupon.getValue());
        }
    }
}
