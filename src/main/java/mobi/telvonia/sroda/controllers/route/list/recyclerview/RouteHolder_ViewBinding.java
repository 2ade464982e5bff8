/*
 * Fills and clears RouteHolder's seven bound views. The constructor runs the base binding on the
 * same holder and view, then looks up each subclass view as required. unbind nulls those seven
 * fields and then calls the base unbind.
 */
package mobi.telvonia.sroda.controllers.route.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import mobi.telvonia.sroda.controllers.base.base_list.BaseHolder_ViewBinding;

import org.altbeacon.beacon.R;

public class RouteHolder_ViewBinding extends BaseHolder_ViewBinding {
  private RouteHolder target;

  public RouteHolder_ViewBinding(RouteHolder target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type fails with IllegalStateException, and the message
    // names the field.
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.image, "field 'iconsContainer'", ConstraintLayout.class);
    target.lenghtText = Utils.findRequiredViewAsType(source, butterknife.R.id.line3, "field 'lenghtText'", TextView.class);
    target.lengthImage = Utils.findRequiredViewAsType(source, butterknife.R.id.line1, "field 'lengthImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.transitionToStart, "field 'timeText'", TextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.transitionToEnd, "field 'timeImage'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.easeOut, "field 'durationText'", TextView.class);
    target.durationImage = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.easeInOut, "field 'durationImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsContainer = null;
    target.lenghtText = null;
    target.lengthImage = null;
    target.timeText = null;
    target.timeImage = null;
    target.durationText = null;
    target.durationImage = null;

    // The base bindings are released only after this class's own fields.
    super.unbind();
  }
}
