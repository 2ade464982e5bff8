/*
 * Connects LayoutEController's three grid fields and two linear fields to views found by id in
 * source. unbind clears them and may run only once.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutEController_ViewBinding implements Unbinder {
  private LayoutEController target;

  public LayoutEController_ViewBinding(LayoutEController target, View source) {
    this.target = target;

    // This lookup is optional, so layoutEGridLayout1 is null when the view has no such id. The
    // other four lookups throw an exception naming the quoted field if the view is missing or of
    // another type.
    target.layoutEGridLayout1 = Utils.findOptionalViewAsType(source, R.id.layout_e_item_image, "field 'layoutEGridLayout1'", GridLayout.class);
    target.layoutEGridLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_e_item_text, "field 'layoutEGridLayout2'", GridLayout.class);
    target.layoutEGridLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_f_container1, "field 'layoutEGridLayout3'", GridLayout.class);
    target.layoutEBigField1 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_2, "field 'layoutEBigField1'", LinearLayout.class);
    target.layoutEBigField2 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_3, "field 'layoutEBigField2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LayoutEController target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEGridLayout1 = null;
    target.layoutEGridLayout2 = null;
    target.layoutEGridLayout3 = null;
    target.layoutEBigField1 = null;
    target.layoutEBigField2 = null;
  }
}
