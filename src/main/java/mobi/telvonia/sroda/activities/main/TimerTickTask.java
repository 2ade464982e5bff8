/*
 * Timer task scheduled by MainPresenter.start that calls the view's updateProgress on every tick,
 * on the Timer's own thread.
 */
package mobi.telvonia.sroda.activities.main;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
  final MainPresenter presenter;

  TimerTickTask(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    presenter.view.updateProgress();
  }
}
