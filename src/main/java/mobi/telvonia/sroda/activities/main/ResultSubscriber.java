/*
 * Receives routes from the repository on behalf of MainPresenter.
 */
package mobi.telvonia.sroda.activities.main;

import reactive.BaseSubscriber;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;

class ResultSubscriber extends BaseSubscriber<RouteItem> {
  final MainPresenter presenter;

  ResultSubscriber(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Each new route first halts the current session by cancelling the timer, clearing running and
   * stopping playback. It then puts the view into loading, sets the title, and stores and shows
   * the route, so a later start plays that route's audio. Errors and completion are ignored.
   */
  @Override
  public void onNext(RouteItem selectedItem) {
    if (presenter.timer != null) {
      presenter.timer.cancel();
    }

    presenter.running = false;
    presenter.view.getPlaybackService().stop();
    presenter.view.setLoading(true);
    presenter.view.setTitle(selectedItem.getTitle());
    presenter.selectedItem = selectedItem;
    presenter.view.showRoute(presenter.selectedItem);
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onComplete() {
  }
}
