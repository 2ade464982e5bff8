package base.common.core.events;

/**
 * Posted when the theme or the text scale changes: screens restyle their texts.
 */
public class ThemeChangedEvent {
}
