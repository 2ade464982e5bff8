// Stand-in for Mosby's Conductor module (mvp-conductor is not served): a Conductor controller
// that makes its presenter once and attaches it to each view it creates.
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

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
      public void postCreateView(@NonNull Controller controller, @NonNull View view) {
        if (presenter == null) {
          presenter = createPresenter();
        }
        presenter.attachView(getMvpView());
      }

      @Override
      public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
        presenter.detachView();
      }

      @Override
      public void postDestroy(@NonNull Controller controller) {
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

  @SuppressWarnings("unchecked")
  public V getMvpView() {
    return (V) this;
  }
}
