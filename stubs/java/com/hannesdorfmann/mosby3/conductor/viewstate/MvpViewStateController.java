// Stand-in for Mosby's Conductor view-state module (viewstate-conductor is not served): keeps a
// view state beside the presenter. A new view gets onNewViewStateInstance the first time and
// onViewStateInstanceRestored(false) after that, as it holds none of the state; a restorable
// view state goes into the controller's saved state.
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

  public MvpViewStateController() {
    this(null);
  }

  public MvpViewStateController(Bundle args) {
    super(args);
    addLifecycleListener(new LifecycleListener() {
      @Override
      public void postCreateView(@NonNull Controller controller, @NonNull View view) {
        if (viewState == null) {
          viewState = createViewState();
          onNewViewStateInstance();
        } else {
          viewState.apply(getMvpView(), false);
          onViewStateInstanceRestored(false);
        }
      }

      @Override
      public void onSaveInstanceState(@NonNull Controller controller, @NonNull Bundle outState) {
        if (viewState instanceof RestorableViewState) {
          ((RestorableViewState<V>) viewState).saveInstanceState(outState);
        }
      }

      @Override
      public void onRestoreInstanceState(@NonNull Controller controller, @NonNull Bundle savedInstanceState) {
        VS restored = createViewState();
        if (restored instanceof RestorableViewState) {
          ((RestorableViewState<V>) restored).restoreInstanceState(savedInstanceState);
          viewState = restored;
        }
      }
    });
  }

  public abstract VS createViewState();

  public VS getViewState() {
    return viewState;
  }

  public abstract void onNewViewStateInstance();

  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
  }
}
