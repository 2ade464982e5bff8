/*
 * Both lists start empty, so callers that loop over them get no rows, rather than a null error,
 * when the reply lacks a key.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.model;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;

/**
 * The server's coupons and their categories.
 */
public class CouponsResponse {
    private List<CouponCategory> categories = new ArrayList<>();
    private List<Coupon> coupons = new ArrayList<>();

    public List<CouponCategory> getCategories() {
        return categories;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }
}
