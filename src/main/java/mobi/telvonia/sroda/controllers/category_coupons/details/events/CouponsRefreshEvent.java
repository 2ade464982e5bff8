package mobi.telvonia.sroda.controllers.category_coupons.details.events;

/**
 * Posted when a screen above the coupon details closes: the details take the screen back.
 */
public class CouponsRefreshEvent {
}
