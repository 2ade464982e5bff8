/*
 * Carries one scanned code, set at construction and never changed, to the open stamp card.
 */
package mobi.telvonia.sroda.controllers.stamps.details.events;

/**
 * A scanned code for the open stamp card.
 */
public class ScanResultEvent {
  private final String result;

  public ScanResultEvent(String result) {
    this.result = result;
  }

  public String getResult() {
    return result;
  }
}
