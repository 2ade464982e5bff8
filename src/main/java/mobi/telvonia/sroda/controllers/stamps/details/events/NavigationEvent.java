package mobi.telvonia.sroda.controllers.stamps.details.events;

/**
 * Posted when a details screen above the stamps closes: the stamps take the screen back.
 */
public class NavigationEvent {
}
