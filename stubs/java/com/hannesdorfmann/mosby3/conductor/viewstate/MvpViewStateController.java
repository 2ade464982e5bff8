// Stand-in for Mosby's Conductor view-state module (viewstate-conductor, not served): an
// MvpController whose view state outlives its view. A new view state calls onNewViewStateInstance;
// a kept one (or one restored from the saved view state) is applied and calls
// onViewStateInstanceRestored(retained).
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

public abstract class MvpViewStateController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>> extends MvpController<V, P> {
  protected VS viewState;
  protected boolean restoringViewState;
  private boolean retained;

  protected MvpViewStateController() {
    listen();
  }

  protected MvpViewStateController(Bundle args) {
    super(args);
    listen();
  }

  private void listen() {
    // Added after MvpController's listener, so the presenter is attached first.
    addLifecycleListener(new LifecycleListener() {
      @Override
      public void postCreateView(@NonNull Controller controller, @NonNull View view) {
        retained = viewState != null;
        if (retained) {
          apply(true);
        } else {
          viewState = createViewState();
          onNewViewStateInstance();
        }
      }

      @Override
      public void onSaveViewState(@NonNull Controller controller, @NonNull Bundle outState) {
        if (viewState instanceof RestorableViewState) {
          ((RestorableViewState<V>) viewState).saveInstanceState(outState);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public void onRestoreViewState(@NonNull Controller controller, @NonNull Bundle savedViewState) {
        if (!retained && viewState instanceof RestorableViewState) {
          VS restored = (VS) ((RestorableViewState<V>) viewState).restoreInstanceState(savedViewState);
          if (restored != null) {
            viewState = restored;
            apply(false);
          }
        }
      }
    });
  }

  private void apply(boolean retained) {
    restoringViewState = true;
    viewState.apply(getMvpView(), retained);
    restoringViewState = false;
    onViewStateInstanceRestored(retained);
  }

  @NonNull
  public abstract VS createViewState();

  public abstract void onNewViewStateInstance();

  public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);

  public VS getViewState() {
    return viewState;
  }

  public void setViewState(VS viewState) {
    this.viewState = viewState;
  }

  public void setRestoringViewState(boolean restoringViewState) {
    this.restoringViewState = restoringViewState;
  }

  public boolean isRestoringViewState() {
    return restoringViewState;
  }
}
