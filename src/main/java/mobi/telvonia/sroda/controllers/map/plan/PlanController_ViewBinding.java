/*
 * Sets each of PlanController's seven view fields from the inflated layout by its id, casting to
 * the field's type, and nulls all of them on unbind.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PlanController_ViewBinding implements Unbinder {
  private PlanController target;

  public PlanController_ViewBinding(PlanController target, View source) {
    this.target = target;

    // Field names and ids are paired as in PlanController's @BindView annotations. A missing id or
    // a view of another type makes the lookup throw, so fragment_plan must contain all seven.
    target.map = Utils.findRequiredViewAsType(source, R.id.map_spinner, "field 'map'", PhotoView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.masked, "field 'progressBar'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.position, "field 'spinner'", AppCompatSpinner.class);
    target.mapSpinner = Utils.findRequiredViewAsType(source, R.id.media_actions, "field 'mapSpinner'", AppCompatSpinner.class);
    target.noPlansTV = Utils.findRequiredViewAsType(source, R.id.notifications_description, "field 'noPlansTV'", TextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    PlanController target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws. After unbind
    // every view field of the controller is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.mapContainer = null;
    target.progressBar = null;
    target.spinner = null;
    target.mapSpinner = null;
    target.noPlansTV = null;
    target.bottomNavigation = null;
  }
}
