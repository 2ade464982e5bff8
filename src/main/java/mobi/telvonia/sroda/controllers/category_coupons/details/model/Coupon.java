/*
 * Server data for one coupon, read-only through getters. code is a primitive long, so a coupon
 * whose code is never set reads as 0. Every other field is an object reference and may be null.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details.model;

/**
 * A coupon as the server sends it. discount is the label ("%", "zł" or a text alone) and value
 * the amount before it ("15.00"; "0": the label alone).
 */
public class Coupon {
    private Long id;
    private Integer categoryId;
    private String title;
    private String description;
    private String image;
    private String discount;
    private String value;
    private String expiredAt;
    /**
     * The details screen shows this value as decimal text.
     */
    private long code;
    private String usedAt;
    private String singleUse;

    public Long getId() {
        return id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDiscount() {
        return discount;
    }

    public String getValue() {
        return value;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public long getCode() {
        return code;
    }

    public String getUsedAt() {
        return usedAt;
    }

    public String getSingleUse() {
        return singleUse;
    }
}
