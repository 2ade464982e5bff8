/*
 * Timer threads must not touch views, so run does no work itself. Each tick posts update once, and
 * it runs on the thread of the handler's looper.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.os.Handler;

import java.util.TimerTask;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;

/**
 * Each tick hands the carousel's page step to the UI thread's handler.
 */
class RotationTimerTask extends TimerTask {
  final BaseDashboardController owner;
  final Handler handler;
  final Runnable update;

  RotationTimerTask(BaseDashboardController owner, Handler handler, Runnable update) {
    this.owner = owner;
    this.handler = handler;
    this.update = update;
  }

  @Override
  public void run() {
    handler.post(update);
  }
}
