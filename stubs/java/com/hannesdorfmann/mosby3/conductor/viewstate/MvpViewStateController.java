// Stand-in for Mosby's Conductor view-state module (viewstate-conductor, not served): an
// MvpController that keeps a view state. Each new view gets either a new view state
// (onNewViewStateInstance) or the one kept so far, or the one restored from saved instance state
// (onViewStateInstanceRestored). A view state whose restore answers null could not be restored:
// a new one takes its place. A new view never kept its own state, so that call passes false
// and the screen renders again from the view state.
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

public abstract class MvpViewStateController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<? super V>> extends MvpController<V, P> {
  private VS viewState;
  private Bundle savedViewState;

  public MvpViewStateController() {
    this(null);
  }

  public MvpViewStateController(Bundle args) {
    super(args);
    addLifecycleListener(new LifecycleListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void postCreateView(Controller controller, View view) {
        if (viewState == null) {
          viewState = createViewState();
          if (!(viewState instanceof RestorableViewState) || savedViewState == null) {
            onNewViewStateInstance();
            return;
          }
          VS restored = (VS) ((RestorableViewState<?>) viewState).restoreInstanceState(savedViewState);
          savedViewState = null;
          if (restored == null) {
            viewState = createViewState();
            onNewViewStateInstance();
            return;
          }
          viewState = restored;
        }
        // Passes false even when the view state was kept from an earlier view of this controller;
        // Mosby's listener passes true in that case.
        viewState.apply(getMvpView(), false);
        onViewStateInstanceRestored(false);
      }

      @Override
      public void onSaveInstanceState(Controller controller, Bundle outState) {
        if (viewState instanceof RestorableViewState) {
          ((RestorableViewState<?>) viewState).saveInstanceState(outState);
        }
      }

      @Override
      public void onRestoreInstanceState(Controller controller, Bundle savedInstanceState) {
        savedViewState = savedInstanceState;
      }
    });
  }

  public abstract VS createViewState();

  public VS getViewState() {
    return viewState;
  }

  public abstract void onNewViewStateInstance();

  public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);

  @SuppressWarnings("unchecked")
  private V getMvpView() {
    return (V) this;
  }
}
