package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category;

import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListItem;

/**
 * A category row: its name and colour.
 */
public interface CategoryItem extends CouponListItem {

    void setTitle(String title);

    void setColor(int color);
}
