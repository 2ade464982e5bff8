package mobi.telvonia.sroda.controllers.category_coupons.list.model;

import android.graphics.Color;

import io.realm.RealmObject;

/**
 * A coupon category (also the tags of notifications), kept in the local store by the coupon list.
 */
public class CouponCategory extends RealmObject {
    private Integer id;
    private String name;
    private String color;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getColor() {
        return Color.parseColor(color);
    }
}
