package core.app.base.events;

/**
 * Posted when the reading text size changes; open screens scale their texts again.
 */
public class TextScaleChangedEvent {
}
