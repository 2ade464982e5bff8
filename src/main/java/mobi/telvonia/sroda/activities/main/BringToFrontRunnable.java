/*
 * Runnable that, when run, raises the activity's overlay view to the top of its parent's drawing
 * order.
 */
package mobi.telvonia.sroda.activities.main;

class BringToFrontRunnable implements Runnable {
  final MainActivity activity;

  BringToFrontRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getOverlayView().bringToFront();
  }
}
