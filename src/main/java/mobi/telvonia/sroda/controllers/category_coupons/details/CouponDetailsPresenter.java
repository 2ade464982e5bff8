/*
 * Presenter for the coupon details. loadCoupon takes the coupon from the cache as already
 * discovered, or calls refresh to request it from the server. showCoupon then writes every field
 * into the view and either reveals the code or offers the discover action. The package-visible
 * coupon and discovered fields are the state shared with the callbacks, and showCoupon reads them.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCacheEntry;
import mobi.telvonia.sroda.utils.DeviceIdentity;

/**
 * Loads one coupon and reveals its code. CouponFetchCallback and AddStampCallback write coupon
 * and discovered directly.
 */
public class CouponDetailsPresenter extends MvpBasePresenter<CouponDetailsView> {
    /**
     * Null until the cache or a server answer provides it. showCoupon dereferences it, so it must
     * be set before that call.
     */
    Coupon coupon;
    /**
     * When true, showCoupon reveals the code at once. When false, it offers the discover action
     * instead.
     */
    boolean discovered;

    private final Long couponId;
    private final boolean forceReload;
    private final ReferenceHolder api;

    public CouponDetailsPresenter(Long couponId, boolean forceReload, ReferenceHolder api) {
        this.couponId = couponId;
        this.forceReload = forceReload;
        this.api = api;
    }

    /**
     * A coupon in the coupon cache was discovered before: it is shown from there with its code,
     * unless forceReload asks the server.
     */
    public void loadCoupon() {
        ifViewAttached(view -> {
            // forceReload skips the cache lookup entirely. The cache is keyed by int, so the Long
            // id is narrowed with intValue.
            CouponCacheEntry cached = forceReload ? null
                    : DeviceIdentity.getInstance(view.getContext()).getCouponCache().get(couponId.intValue());
            if (cached != null) {
                coupon = cached.getCoupon();
                discovered = true;
                showCoupon();
            } else {
                refresh();
            }
        });
    }

    public void refresh() {
        // The callback receives both the presenter and the view, so it can update either one when
        // the answer arrives.
        ifViewAttached(view -> api.getCoupon(request(view.getContext())).enqueue(new CouponFetchCallback(this, view)));
    }

    public void showCoupon() {
        ifViewAttached(view -> {
            view.setCoupon(coupon);
            view.setTitle(coupon.getTitle());
            view.showImage(coupon.getImage());
            view.showDescription(coupon.getDescription());
            view.showExpired(coupon.getExpiredAt());
            view.showDiscount(coupon.getDiscount(), coupon.getValue());
            if (discovered) {
                // The long code is shown as decimal text, for example 123456 becomes "123456".
                view.animateCodeReveal(Long.toString(coupon.getCode()));
            } else {
                // Both paths pass the code as text. The undiscovered path also animates the
                // discover control into view.
                view.enableDiscover(Long.toString(coupon.getCode()));
                view.animateDiscoverIn();
            }
        });
    }

    /**
     * The server adds a stamp for the coupon; its answer reveals the code (AddStampCallback).
     */
    public void onDiscoverClick(Context context) {
        // The token is taken from the passed context, not the view's context.
        ifViewAttached(view -> api.addCouponStamp(request(context)).enqueue(new AddStampCallback(this, view)));
    }

    /**
     * Fetching and stamping send the same body: the device token under uuid and the coupon id
     * under id.
     */
    private JsonObject request(Context context) {
        JsonObject fields = new JsonObject();
        fields.add("uuid", new Gson().toJsonTree(DeviceIdentity.getInstance(context).getToken(context)));
        fields.add("id", new Gson().toJsonTree(couponId));
        return fields;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
