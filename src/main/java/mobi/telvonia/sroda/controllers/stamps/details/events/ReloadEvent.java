package mobi.telvonia.sroda.controllers.stamps.details.events;

/**
 * The stamp card changed on the server (a stamp was added): the stamps screen loads it again.
 */
public class ReloadEvent {
}
