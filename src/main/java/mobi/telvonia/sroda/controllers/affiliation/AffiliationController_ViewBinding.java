/*
 * Connects the AffiliationController's view fields to the inflated layout and disconnects them
 * again. The constructor finds each view by id in the given root and writes it into the
 * controller's field. unbind sets those same fields back to null so the controller stops holding
 * views. Each instance serves one bind and one unbind, and a second unbind throws.
 */
package mobi.telvonia.sroda.controllers.affiliation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class AffiliationController_ViewBinding implements Unbinder {
  private AffiliationController target;

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class makes Butterknife
   * throw while binding. The controller then never receives a half-filled set of fields.
   */
  public AffiliationController_ViewBinding(AffiliationController target, View source) {
    this.target = target;

    // Searches the source hierarchy for the id and casts the result to AppCompatButton. The quoted
    // "field 'btn'" text appears only in the error message when the view is missing or has a
    // different class.
    target.btn = Utils.findRequiredViewAsType(source, R.id.item_click_support, "field 'btn'", AppCompatButton.class);
    // This id comes from the beacon library's R class rather than the app's, as do a few lookups
    // below. The lookup works the same way.
    target.edit = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.end_padder, "field 'edit'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_expired, "field 'discount'", TextView.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discountContainer'", LinearLayout.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'discover'", AppCompatButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.customPanel, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'image'", ImageView.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_container_text, "field 'containerColor'", LinearLayout.class);
    target.containerColorText = Utils.findRequiredViewAsType(source, R.id.coupon_discover_color_container, "field 'containerColorText'", LinearLayout.class);
    // Both shimmer fields must be ShimmerLayout views, so a layout that uses a plain container at
    // these ids fails here.
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.snapMargins, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.snap, "field 'shimmerMain'", ShimmerLayout.class);
    target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.coupon_discover_views, "field 'containerColorDiscover'", LinearLayout.class);
    target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'viewsSwitchContainer'", LinearLayout.class);
    target.discoverCode = Utils.findRequiredViewAsType(source, R.id.coupons_list_recycler_view, "field 'discoverCode'", AppCompatButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'scrollView'", ScrollView.class);
    target.eanImage = Utils.findRequiredViewAsType(source, R.id.coupon_divider, "field 'eanImage'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.coupon_group_container, "field 'eanText'", TextView.class);
    target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.used_dialog_decline, "field 'topPanelTtile'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.up, "field 'topPanel'", LinearLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.background_color, "field 'backArrow'", BackArrowView.class);
    target.imageAffiliation = Utils.findRequiredViewAsType(source, R.id.aligned, "field 'imageAffiliation'", ImageView.class);
    target.affiliationTitle = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.title_template, "field 'affiliationTitle'", TextView.class);
    target.textAffiliation = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'textAffiliation'", TextView.class);
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'bottomtext'", TextView.class);
    target.containerText = Utils.findRequiredViewAsType(source, R.id.content, "field 'containerText'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'group'", Group.class);
    // Uses findRequiredView without a type, so the divider can be any View and no cast is checked.
    target.divider = Utils.findRequiredView(source, R.id.wrap, "field 'divider'");
  }

  @Override
  public void unbind() {
    AffiliationController target = this.target;
    // A null target means unbind already ran for this binding, so repeated calls fail here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so this object no longer
    // holds the controller either.
    this.target = null;

    // Nulls each field set in the constructor, matching it one for one, so that no view outlives
    // the controller's view.
    target.btn = null;
    target.edit = null;
    target.discount = null;
    target.discountContainer = null;
    target.discover = null;
    target.description = null;
    target.title = null;
    target.image = null;
    target.containerColor = null;
    target.containerColorText = null;
    target.shimmerText = null;
    target.shimmerMain = null;
    target.containerColorDiscover = null;
    target.viewsSwitchContainer = null;
    target.discoverCode = null;
    target.scrollView = null;
    target.eanImage = null;
    target.eanText = null;
    target.topPanelTtile = null;
    target.topPanel = null;
    target.backArrow = null;
    target.imageAffiliation = null;
    target.affiliationTitle = null;
    target.textAffiliation = null;
    target.bottomtext = null;
    target.containerText = null;
    target.group = null;
    target.divider = null;
  }
}
