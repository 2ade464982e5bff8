/*
 * Read-only holder for an affiliation: four private fields read through getters, with no setters
 * or constructor arguments in this class. The coupon field may stay null.
 */
package mobi.telvonia.sroda.controllers.affiliation.model;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;

/**
 * What an affiliation code stands for: a partner (title, HTML text, image) and its coupon, if any.
 */
public class Affiliation {
    private String title;
    private String text;
    private String image;
    private Coupon coupon;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
