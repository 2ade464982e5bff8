/*
 * Connects LayoutCController's ten LinearLayout fields to views found by id in an inflated
 * hierarchy, and releases them later. The constructor looks up each id in source and assigns the
 * matching field. unbind nulls the same fields and may run only once for each binding.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutCController_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; a null value afterwards marks the binding as
   * released.
   */
  private LayoutCController target;

  public LayoutCController_ViewBinding(LayoutCController target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent or the view is not a LinearLayout.
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_2_color, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4_color, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5_color, "field 'linearLayout4'", LinearLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.layout_d_frame, "field 'linearLayout5'", LinearLayout.class);
    target.linearLayoutColor1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3, "field 'linearLayoutColor1'", LinearLayout.class);
    target.linearLayoutColor2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4, "field 'linearLayoutColor2'", LinearLayout.class);
    target.linearLayoutColor3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5, "field 'linearLayoutColor3'", LinearLayout.class);
    target.linearLayoutColor4 = Utils.findRequiredViewAsType(source, R.id.layout_d_fragment_image, "field 'linearLayoutColor4'", LinearLayout.class);
    target.linearLayoutColor5 = Utils.findRequiredViewAsType(source, R.id.layout_d_nested_scroll, "field 'linearLayoutColor5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LayoutCController target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the controller no longer holds references to these views.
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.linearLayout5 = null;
    target.linearLayoutColor1 = null;
    target.linearLayoutColor2 = null;
    target.linearLayoutColor3 = null;
    target.linearLayoutColor4 = null;
    target.linearLayoutColor5 = null;
  }
}
