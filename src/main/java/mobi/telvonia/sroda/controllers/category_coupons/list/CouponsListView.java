/*
 * Receives the presenter's rows as plain Objects, so any adapter must tell CouponCategory from
 * Coupon by type. showMessage carries the presenter's text unchanged.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

/**
 * The coupon list's rows: each category (CouponCategory) followed by its coupons (Coupon).
 */
public interface CouponsListView extends MvpView {

    void showCoupons(List<Object> rows);

    void showMessage(String message);
}
