/*
 * Builds a controller's view from its class annotation and keeps view bindings and EventBus
 * registration in step with the view's lifecycle. onCreateView inflates the annotated layout or
 * calls createView, binds fields with Butterknife, reports a screen view and then calls
 * onViewBound. onAttach and onDetach register and unregister with EventBus as a pair, and
 * onDestroyView releases the bindings.
 */
package mobi.telvonia.sroda.controllers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import shared.app.core.di.AppComponent;
import core.app.base.ui.annotations.ViewPresenterAnnotation;
import core.app.shared.ui.reflection.AnnotationReader;

import org.greenrobot.eventbus.EventBus;

public abstract class BindingController extends RxController {
  private Unbinder unbinder;
  private boolean eventBusEnabled = false;

  protected BindingController() {}

  protected BindingController(Bundle bundle) {
    super(bundle);
  }

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    ViewPresenterAnnotation annotation = AnnotationReader.read(this);
    View view;
    // A layout id of 0 means the annotation names no layout, so the subclass builds the view
    // itself in createView.
    if (annotation.value() != 0) view = inflater.inflate(annotation.value(), container, false);
    else view = createView(inflater, container);
    eventBusEnabled = annotation.withEventBus();
    // The unbinder is kept so onDestroyView can release exactly these bindings.
    unbinder = ButterKnife.bind(this, view);
    // Requires the Application object to be an AppComponent. The screen view is only reported when
    // it returns a tracker.
    Tracker tracker = ((AppComponent) getActivity().getApplication()).getTracker();
    if (tracker != null){
      tracker.setScreenName(annotation.screenName());
      tracker.send(new HitBuilders.ScreenViewBuilder().build());}
    // Called last so subclasses see bound fields in onViewBound.
    onViewBound(view);
    return view;
  }

  protected void onViewBound(View view) {
  }

  protected abstract View createView(LayoutInflater inflater, ViewGroup container);

  @Override protected void onDestroyView(View view) {
    super.onDestroyView(view);
    unbinder.unbind();
  }

  @Override protected void onAttach(View view) {
    super.onAttach(view);
    if (eventBusEnabled) EventBus.getDefault().register(this);
  }

  @Override protected void onDetach(View view) {
    // Unregisters before the parent's detach, the reverse of onAttach, so events stop before the
    // view is detached.
    if (eventBusEnabled) EventBus.getDefault().unregister(this);
    super.onDetach(view);
  }
}
