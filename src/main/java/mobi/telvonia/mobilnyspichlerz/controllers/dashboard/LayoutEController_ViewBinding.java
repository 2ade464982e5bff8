/*
 * Binds LayoutEController's two big-field and three grid fields to views found by id, and clears
 * them on unbind.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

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

    // Grid 1 alone uses the optional lookup, which leaves the field null when the id is absent
    // instead of throwing; the other four lookups throw.
    target.layoutEGridLayout1 = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'layoutEGridLayout1'", GridLayout.class);
    target.layoutEGridLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_2, "field 'layoutEGridLayout2'", GridLayout.class);
    target.layoutEGridLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_3, "field 'layoutEGridLayout3'", GridLayout.class);
    target.layoutEBigField1 = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_1, "field 'layoutEBigField1'", LinearLayout.class);
    target.layoutEBigField2 = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_2, "field 'layoutEBigField2'", LinearLayout.class);
  }

  /**
   * Nulls the target first, so a second unbind throws at the null check.
   */
  @Override
  public void unbind() {
    LayoutEController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEGridLayout1 = null;
    target.layoutEGridLayout2 = null;
    target.layoutEGridLayout3 = null;
    target.layoutEBigField1 = null;
    target.layoutEBigField2 = null;
  }
}
