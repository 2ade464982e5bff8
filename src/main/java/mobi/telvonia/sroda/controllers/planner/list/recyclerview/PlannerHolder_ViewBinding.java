/*
 * Connects PlannerHolder's seven view fields to views in the row layout by id, and clears them on
 * unbind.
 */
package mobi.telvonia.sroda.controllers.planner.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class PlannerHolder_ViewBinding implements Unbinder{

  private PlannerHolder target;

  public PlannerHolder_ViewBinding(PlannerHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing or the view has another type, so a
    // mismatched row layout fails as soon as a holder is created.
    target.container = Utils.findRequiredViewAsType(source, R.id.positionX, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.daimajia.swipe.R.id.pull_out, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.positionY, "field 'image'", ImageView.class);
    target.removeImage = Utils.findRequiredViewAsType(source, R.id.progress_fl, "field 'removeImage'", ImageView.class);
    target.nearButton = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'nearButton'", ImageView.class);
    target.nearDistance = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.progress_horizontal, "field 'nearDistance'", TextView.class);
    // divider is looked up without a type check, because the field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.campaign_text_title, "field 'divider'");
  }

  @Override
  public void unbind() {
    PlannerHolder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.image = null;
    target.removeImage = null;
    target.nearButton = null;
    target.nearDistance = null;
    target.divider = null;
  }
}
