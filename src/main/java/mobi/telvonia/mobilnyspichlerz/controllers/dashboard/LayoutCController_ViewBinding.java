/*
 * Connects LayoutCController's ten row and colour-strip fields to views found by id in the
 * inflated tree, and clears them again on unbind.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutCController_ViewBinding implements Unbinder {
  private LayoutCController target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is missing or the
   * view is not a LinearLayout; the quoted field name appears only in that error message.
   */
  public LayoutCController_ViewBinding(LayoutCController target, View source) {
    this.target = target;

    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4, "field 'linearLayout4'", LinearLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5, "field 'linearLayout5'", LinearLayout.class);
    target.linearLayoutColor1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_1_color, "field 'linearLayoutColor1'", LinearLayout.class);
    target.linearLayoutColor2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_2_color, "field 'linearLayoutColor2'", LinearLayout.class);
    target.linearLayoutColor3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'linearLayoutColor3'", LinearLayout.class);
    target.linearLayoutColor4 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4_color, "field 'linearLayoutColor4'", LinearLayout.class);
    target.linearLayoutColor5 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5_color, "field 'linearLayoutColor5'", LinearLayout.class);
  }

  /**
   * Clears the target reference before the fields, so a second unbind hits the null check and
   * throws instead of running again; afterwards the controller's row fields are null, and
   * setupViews would fail on them.
   */
  @Override
  public void unbind() {
    LayoutCController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
