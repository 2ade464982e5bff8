// Stand-in for Mosby's Conductor view-state module (viewstate-conductor is not served): an
// MvpController whose view state is made new with the first view (onNewViewStateInstance),
// applied again to a later view of the same controller (onViewStateInstanceRestored(true)), and
// saved to and restored from the view's Bundle (onViewStateInstanceRestored(false)).
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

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
      public void postCreateView(Controller controller, View view) {
        if (viewState == null) {
          viewState = createViewState();
          onNewViewStateInstance();
        } else {
          apply(true);
        }
      }

      @Override
      public void onSaveViewState(Controller controller, Bundle outState) {
        if (viewState instanceof RestorableViewState) {
          ((RestorableViewState<?>) viewState).saveInstanceState(outState);
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public void onRestoreViewState(Controller controller, Bundle savedViewState) {
        if (viewState instanceof RestorableViewState) {
          RestorableViewState<V> restored = ((RestorableViewState<V>) viewState).restoreInstanceState(savedViewState);
          if (restored != null) {
            viewState = (VS) restored;
          }
          apply(false);
        }
      }
    });
  }

  @SuppressWarnings("unchecked")
  private void apply(boolean retained) {
    viewState.apply((V) this, retained);
    onViewStateInstanceRestored(retained);
  }

  public VS getViewState() {
    return viewState;
  }

  public abstract VS createViewState();

  public abstract void onNewViewStateInstance();

  public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);
}
