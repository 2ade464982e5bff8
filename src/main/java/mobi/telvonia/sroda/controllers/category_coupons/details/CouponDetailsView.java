/*
 * The calls through which the coupon details screen is driven: showing the title, discount, image,
 * description, expiry and messages; revealing the code; enabling and animating discover; caching;
 * and keeping the coupon in view state. CouponDetailsController implements it.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;

public interface CouponDetailsView extends MvpView {
    void onDataEmpty();

    void showMessage(String s);

    void showDiscount(String label, String value);

    void setCoupon(Coupon c);

    void showImage(String m);

    void showDescription(String s);

    void cacheCoupon(final boolean status);

    void showExpired(String s);

    void animateCodeReveal(String s);

    Context getContext();

    void enableDiscover(String code);

    void animateDiscoverIn();

    void setTitle(String s);
}
