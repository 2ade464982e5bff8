package core.app.shared.events;

/**
 * The text size setting changed: open screens scale their texts again.
 */
public class UpdateEvent {
}
