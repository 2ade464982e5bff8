/*
 * Base controller that builds its view from an annotation read off the subclass. The annotation
 * gives the layout id, whether to use the event bus, and the analytics screen name. After
 * inflating, it binds fields with ButterKnife, sends a screen view hit when a tracker exists, and
 * then calls onViewCreated. The event bus flag set here decides registration in onAttach and
 * removal in onDetach, and the binding is released in onDestroyView.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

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

    protected BindingController() {
    }

    protected BindingController(Bundle args) {
        super(args);
    }

    // Used when the controller config declares no layout resource.
    protected abstract View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view;
        ViewPresenterAnnotation controllerConfig = AnnotationReader.read(this);
        // A layout id of 0 means the annotation names no layout, so the subclass builds the view
        // itself.
        if (controllerConfig.value()!= 0)
            view = inflater.inflate(controllerConfig.value(), container, false);
        else
            view = createView(inflater, container);
        // Must be set before the first onAttach, which comes after view creation, or registration
        // would be skipped.
        eventBusEnabled = controllerConfig.withEventBus();
        // Binding before onViewCreated lets subclasses use their bound fields there.
        unbinder = ButterKnife.bind(this, view);
        // The application object must implement AppComponent, otherwise this cast throws; a null
        // tracker just skips analytics.
        Tracker t = ((AppComponent) getActivity().getApplication()).getTracker();
        if (t != null) {
            t.setScreenName(controllerConfig.screenName());
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
        onViewCreated(view);
        return view;
    }

    protected void onViewCreated(@NonNull View view) {

    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Unregisters before the superclass detach, the reverse of the order used in onAttach.
        if (eventBusEnabled)
            EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        if (eventBusEnabled)
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clears the bound fields so they no longer point at the destroyed view.
        unbinder.unbind();
    }
}
