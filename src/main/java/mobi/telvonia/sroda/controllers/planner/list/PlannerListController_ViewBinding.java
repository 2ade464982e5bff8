/*
 * Connects PlannerListController's three view fields to views in its inflated layout by id, and
 * clears them again on unbind.
 */
package mobi.telvonia.sroda.controllers.planner.list;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class PlannerListController_ViewBinding implements Unbinder {
  private PlannerListController target;

  public PlannerListController_ViewBinding(PlannerListController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.wrap_reverse, "field 'viewSwitcher'", ViewSwitcher.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.progress_circular, "field 'nextBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PlannerListController target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;
    target.nextBtn = null;
  }
}
