package app.common.core.events;

/**
 * Posted when the app's look (its text size) changes; lists scale their texts and redraw their
 * rows.
 */
public class UpdateEvent {
}
