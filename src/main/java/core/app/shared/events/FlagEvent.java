/*
 * Immutable event carrying one boolean that is fixed when the event is posted.
 */
package core.app.shared.events;

public class FlagEvent {
  private final boolean flag;

  public FlagEvent(boolean flag) {
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }
}
