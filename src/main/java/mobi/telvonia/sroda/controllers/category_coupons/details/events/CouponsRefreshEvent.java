package mobi.telvonia.sroda.controllers.category_coupons.details.events;

/**
 * Posted when a screen closes and the screens below refresh.
 */
public class CouponsRefreshEvent {
}
