package app.core.common.navigation;

/**
 * Posted on the EventBus when data that open screens show has changed; they redraw their rows.
 */
public class DataChangedEvent {
}
