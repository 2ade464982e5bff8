/*
 * Attaches the views of an AffiliationController's layout to the controller's fields and detaches
 * them again. The constructor resolves twenty-eight views from source by resource id and stores
 * each on the controller. unbind sets those same twenty-eight fields to null, after which the
 * controller holds no references to that layout. The binding keeps the controller from
 * construction until unbind, and unbind can succeed only once.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.affiliation;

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

import io.supercharge.shimmerlayout.ShimmerLayout;

import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.affiliation.AffiliationController;

public final class AffiliationController_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the views were already released, and any further
   * unbind throws.
   */
  private AffiliationController target;

  /**
   * source must be the inflated view tree holding every id used below. Each lookup casts to the
   * field's type and throws an exception naming the field when an id is missing or the type
   * differs, and fields set before that point stay set.
   */
  public AffiliationController_ViewBinding(AffiliationController target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'btn'", AppCompatButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'discount'", TextView.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount, "field 'discountContainer'", LinearLayout.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'discover'", AppCompatButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.coupon_text_description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'image'", ImageView.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'containerColor'", LinearLayout.class);
    target.containerColorText = Utils.findRequiredViewAsType(source, R.id.coupon_color_container_text, "field 'containerColorText'", LinearLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.shimmer_main, "field 'shimmerMain'", ShimmerLayout.class);
    target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.coupon_discover_color_container, "field 'containerColorDiscover'", LinearLayout.class);
    target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.coupon_discover_views, "field 'viewsSwitchContainer'", LinearLayout.class);
    target.discoverCode = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discoverCode'", AppCompatButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_f, "field 'scrollView'", ScrollView.class);
    target.eanImage = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean, "field 'eanImage'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean_text, "field 'eanText'", TextView.class);
    target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.top_panel_title, "field 'topPanelTtile'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", BackArrowView.class);
    target.imageAffiliation = Utils.findRequiredViewAsType(source, R.id.affiliation_image, "field 'imageAffiliation'", ImageView.class);
    target.affiliationTitle = Utils.findRequiredViewAsType(source, R.id.text_affiliation_title, "field 'affiliationTitle'", TextView.class);
    target.textAffiliation = Utils.findRequiredViewAsType(source, R.id.text_affiliation, "field 'textAffiliation'", TextView.class);
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'bottomtext'", TextView.class);
    // The field name and resource id differ here: containerText is read from the view with id
    // constraintLayout, and divider below from the id view.
    target.containerText = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'containerText'", ConstraintLayout.class);
    // Group is a ConstraintLayout helper: changing its visibility changes that of the views it
    // references, not a view of its own.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // findRequiredView does no cast, so divider is a plain View, though it is still required to
    // exist.
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
  }

  @Override
  public void unbind() {
    AffiliationController target = this.target;
    // A second unbind call ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound. Any field added to the constructor
    // needs a matching null here, or the controller keeps that view after unbind.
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
