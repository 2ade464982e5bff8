// Stand-in for Mosby's Conductor module (mvp-conductor is not served): a Conductor Controller
// that makes its presenter before its view, attaches the view to it once the view exists,
// detaches it when the view goes and destroys the presenter with the controller.
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller implements MvpView {
  protected P presenter;

  public MvpController() {
    this(null);
  }

  public MvpController(Bundle args) {
    super(args);
    addLifecycleListener(new LifecycleListener() {
      @Override
      public void preCreateView(Controller controller) {
        if (presenter == null) {
          presenter = createPresenter();
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public void postCreateView(Controller controller, View view) {
        presenter.attachView((V) MvpController.this);
      }

      @Override
      public void preDestroyView(Controller controller, View view) {
        presenter.detachView();
      }

      @Override
      public void postDestroy(Controller controller) {
        if (presenter != null) {
          presenter.destroy();
        }
      }
    });
  }

  public abstract P createPresenter();

  public P getPresenter() {
    return presenter;
  }
}
