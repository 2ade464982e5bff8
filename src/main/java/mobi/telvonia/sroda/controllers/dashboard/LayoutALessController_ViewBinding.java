/*
 * Butter Knife binding for LayoutALessController. The constructor finds 26 views in the inflated
 * source and stores them in the controller's fields, and unbind nulls those same fields. Only
 * gridRelativeLayout is looked up as optional. Every other lookup is required, so the layout must
 * hold each of those ids with a view of the stated type. Lookups run in a fixed order, so the
 * first missing or mistyped view throws and the fields after it are never assigned.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.views.DynamicGridLayout;

public class LayoutALessController_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; after that, null marks the binding as already cleared.
   */
  private LayoutALessController target;

  public LayoutALessController_ViewBinding(LayoutALessController target, View source) {
    this.target = target;

    // Optional lookup: when the id is absent, null is stored, so any code that reads
    // gridRelativeLayout must allow for null.
    target.gridRelativeLayout = Utils.findOptionalViewAsType(source, R.id.route_alert_desc2, "field 'gridRelativeLayout'", RelativeLayout.class);
    // Required lookups throw IllegalStateException when the id is missing, and the message names
    // the field from the description string. They also throw IllegalStateException when the view
    // found is not of the requested class.
    target.dynamicGridLayout = Utils.findRequiredViewAsType(source, R.id.groups, "field 'dynamicGridLayout'", DynamicGridLayout.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.point_title, "field 'container1'", LinearLayout.class);
    target.container4 = Utils.findRequiredViewAsType(source, R.id.campaign_divider, "field 'container4'", LinearLayout.class);
    target.container2 = Utils.findRequiredViewAsType(source, R.id.notification_chip_group, "field 'container2'", LinearLayout.class);
    // The id for container5 comes from the org.altbeacon.beacon R class rather than the app's own
    // R; it is the only lookup here that does so.
    target.container5 = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.src_over, "field 'container5'", LinearLayout.class);
    target.container6 = Utils.findRequiredViewAsType(source, R.id.exhibition_item_prl, "field 'container6'", LinearLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.SHIFT, "field 'container3'", LinearLayout.class);
    target.selector1 = Utils.findRequiredViewAsType(source, R.id.menu_item_2_linear_selector, "field 'selector1'", LinearLayout.class);
    target.selector2 = Utils.findRequiredViewAsType(source, R.id.menu_item_3_linear_selector, "field 'selector2'", LinearLayout.class);
    target.selector3 = Utils.findRequiredViewAsType(source, R.id.menu_item_4_linear_selector, "field 'selector3'", LinearLayout.class);
    target.selector4 = Utils.findRequiredViewAsType(source, R.id.menu_item_5_linear_selector, "field 'selector4'", LinearLayout.class);
    target.selector5 = Utils.findRequiredViewAsType(source, R.id.menu_item_6_linear_selector, "field 'selector5'", LinearLayout.class);
    target.selector6 = Utils.findRequiredViewAsType(source, R.id.menu_item_7_linear_selector, "field 'selector6'", LinearLayout.class);
    // Image and text fields are paired per slot; image1 and text1 go into the first LayoutSlot
    // that the controller builds.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.menu_item_10_text, "field 'image1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.menu_item_2_text, "field 'text1'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'image2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.menu_item_3_text, "field 'text2'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.menu_item_4, "field 'image3'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.menu_item_4_text, "field 'text3'", TextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.menu_item_5, "field 'image4'", ImageView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.menu_item_5_text, "field 'text4'", TextView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.menu_item_6, "field 'image5'", ImageView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'text5'", TextView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.menu_item_7, "field 'image6'", ImageView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.menu_item_7_text, "field 'text6'", TextView.class);
  }

  /**
   * Takes the target and nulls the stored reference first, so a second call fails the check and
   * throws. It then releases every bound view so the controller no longer holds them.
   */
  @Override
  public void unbind() {
    LayoutALessController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridRelativeLayout = null;
    target.dynamicGridLayout = null;
    target.container1 = null;
    target.container4 = null;
    target.container2 = null;
    target.container5 = null;
    target.container6 = null;
    target.container3 = null;
    target.selector1 = null;
    target.selector2 = null;
    target.selector3 = null;
    target.selector4 = null;
    target.selector5 = null;
    target.selector6 = null;
    target.image1 = null;
    target.text1 = null;
    target.image2 = null;
    target.text2 = null;
    target.image3 = null;
    target.text3 = null;
    target.image4 = null;
    target.text4 = null;
    target.image5 = null;
    target.text5 = null;
    target.image6 = null;
    target.text6 = null;
  }
}
