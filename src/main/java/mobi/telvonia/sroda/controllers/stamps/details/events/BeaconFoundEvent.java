package mobi.telvonia.sroda.controllers.stamps.details.events;

/**
 * A beacon of a stamp's place was found: the open stamp card loads again.
 */
public class BeaconFoundEvent {
}
