/*
 * Coupon-row contract that a presenter drives. It covers the text, discount, image and transition
 * names to fill in, the pulse and alternate-colour states, cancelling animations, and the click
 * that opens a coupon's details.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.coupon;

import android.content.Context;

import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListItem;

public interface CouponView extends CouponListItem {

    void startPulseAnimation();

    void applyAlternateColors();

    void cancelAnimations(Context context);

    /**
     * transactionTags carries the transaction tags. The first tag names the navigation transaction.
     */
    void bindClick(Long couponId, Context context, List<String> transactionTags);

    void setDiscount(String discount, String value);

    void loadImage(String url);

    void setExpiredText(String expiredDate);

    void setTransitionNames(String index);

    void setTitle(String title);

}
