// Stand-in for Mosby's Conductor module (com.hannesdorfmann.mosby3:mvp-conductor, not served): a
// Conductor controller that is its own MVP view. Its presenter is made once, before the first view, attached to it after
// each view is created, detached before that view is destroyed, and destroyed with the controller.
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends RxController implements MvpView {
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
        if (presenter == null) {
          presenter = createPresenter();
        }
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

  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }
}
