/*
 * Immutable event carrying one int progress value that is fixed when the event is posted.
 */
package core.app.shared.events;

public class ProgressEvent {
  private final int progress;

  public ProgressEvent(int progress) {
    this.progress = progress;
  }

  public int getProgress() {
    return progress;
  }
}
