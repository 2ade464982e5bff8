package app.core.common.events;

/**
 * An app-wide event without content, posted on the EventBus.
 */
public class AppEvent {
}
