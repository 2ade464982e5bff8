package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category;

import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListItem;

/**
 * Marker type for category rows. It adds nothing to CouponListItem.
 */
public interface CategoryItem extends CouponListItem {
}
