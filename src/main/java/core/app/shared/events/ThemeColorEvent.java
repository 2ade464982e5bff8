/*
 * Immutable event carrying one color, as an int, that is fixed when the event is posted.
 */
package core.app.shared.events;

public class ThemeColorEvent {
  private final int color;

  public ThemeColorEvent(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }
}
