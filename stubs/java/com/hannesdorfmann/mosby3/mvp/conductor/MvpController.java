// Stand-in for Mosby's Conductor module (mvp-conductor, not served): a Conductor Controller with a
// Mosby presenter, made once, attached while the controller's view exists, destroyed with it.
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller implements MvpView {
  private P presenter;

  protected MvpController() {
    listen();
  }

  protected MvpController(Bundle args) {
    super(args);
    listen();
  }

  private void listen() {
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

  @NonNull
  public abstract P createPresenter();

  public P getPresenter() {
    return presenter;
  }

  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  public V getMvpView() {
    return (V) this;
  }
}
