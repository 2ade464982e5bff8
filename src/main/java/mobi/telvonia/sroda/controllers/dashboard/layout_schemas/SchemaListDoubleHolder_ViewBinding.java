/*
 * Assigns each of SchemaListDoubleHolder's seven view fields from the row's root view, and sets
 * them all back to null on unbind.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.app.base.ui.widget.BackArrowView;

import org.altbeacon.beacon.R;

public class SchemaListDoubleHolder_ViewBinding implements Unbinder {
  private SchemaListDoubleHolder target;

  /**
   * Runs when the holder's constructor calls ButterKnife.bind, so the fields are set before any
   * bindItem call.
   */
  public SchemaListDoubleHolder_ViewBinding(SchemaListDoubleHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws
    // IllegalStateException naming the field from its description string, so layout d must hold
    // all seven views with these types.
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorDown, "field 'mainLinearLayout'", LinearLayout.class);
    target.linearLayoutOne = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorUp, "field 'linearLayoutOne'", LinearLayout.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.screen, "field 'imageViewOne'", BackArrowView.class);
    target.textViewOne = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.scroll_view, "field 'textViewOne'", TextView.class);
    target.linearLayoutTwo = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'linearLayoutTwo'", LinearLayout.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.scroll, "field 'imageViewTwo'", BackArrowView.class);
    target.textViewTwo = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.scroll_view_f, "field 'textViewTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemaListDoubleHolder target = this.target;
    // Throws on a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinearLayout = null;
    target.linearLayoutOne = null;
    target.imageViewOne = null;
    target.textViewOne = null;
    target.linearLayoutTwo = null;
    target.imageViewTwo = null;
    target.textViewTwo = null;
  }
}
