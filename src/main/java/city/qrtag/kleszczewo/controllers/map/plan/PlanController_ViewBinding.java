/*
 * Binds PlanController's plan image, map container, progress bar, both spinners, empty-state text
 * and bottom navigation from an inflated view by resource id, and unbind sets all seven back to
 * null. Each lookup is required and typed, so a missing id or a view of another class throws. The
 * mapController field is not bound here, because setupMap creates it.
 */
package city.qrtag.kleszczewo.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PlanController_ViewBinding implements Unbinder {
  private PlanController target;

  @UiThread
  public PlanController_ViewBinding(PlanController target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", PhotoView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.map_progress, "field 'progressBar'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.plan_spinner, "field 'spinner'", AppCompatSpinner.class);
    target.mapSpinner = Utils.findRequiredViewAsType(source, R.id.map_spinner, "field 'mapSpinner'", AppCompatSpinner.class);
    target.noPlansTV = Utils.findRequiredViewAsType(source, R.id.no_plans, "field 'noPlansTV'", TextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    PlanController target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the controller's bound fields are null until the next bind, so callbacks that
    // touch them must not run in between.
    target.map = null;
    target.mapContainer = null;
    target.progressBar = null;
    target.spinner = null;
    target.mapSpinner = null;
    target.noPlansTV = null;
    target.bottomNavigation = null;
  }
}
