/*
 * Immutable event whose single flag is fixed at construction and read by whatever shows the
 * button.
 */
package base.common.core.events;

/**
 * Shows (an answer is chosen) or hides the quiz's next button.
 */
public class NextButtonEvent {
  private final boolean shown;

  public NextButtonEvent(boolean shown) {
    this.shown = shown;
  }

  public boolean isShown() {
    return shown;
  }
}
