package mobi.telvonia.sroda.controllers.category_coupons.details.events;

/**
 * Asks an open coupon to be fetched again.
 */
public class RefreshEvent {
}
