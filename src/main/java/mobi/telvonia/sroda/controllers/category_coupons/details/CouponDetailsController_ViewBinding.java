/*
 * Binds CouponDetailsController's view fields to an inflated layout and later releases them. The
 * constructor looks up each required view by id, checks it against the field's type and assigns it
 * into the controller. It also routes clicks on the barrier view to onTopPanelClick through
 * TopPanelClickListener. ButterKnife.bind in onCreateView finds this class by its _ViewBinding
 * name, and unbind may run only once per binding.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class CouponDetailsController_ViewBinding implements Unbinder {
    /**
     * unbind clears this first, so a null target marks the binding as already released.
     */
    private CouponDetailsController target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View barrierView;

    public CouponDetailsController_ViewBinding(final CouponDetailsController target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the given description, if the id is missing from
        // the layout or the view has another type. The layout must therefore contain every id
        // bound here.
        target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_expired, "field 'discount'", TextView.class);
        target.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discountContainer'", LinearLayout.class);
        target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'discover'", AppCompatButton.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'description'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.customPanel, "field 'title'", TextView.class);
        target.expired = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.custom, "field 'expired'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'image'", ImageView.class);
        // divider is a plain View, so no type check is needed.
        target.divider = Utils.findRequiredView(source, R.id.coupon_text_description, "field 'divider'");
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_container_text, "field 'containerColor'", LinearLayout.class);
        target.containerColorText = Utils.findRequiredViewAsType(source, R.id.coupon_discover_color_container, "field 'containerColorText'", LinearLayout.class);
        target.shimmerText = Utils.findRequiredViewAsType(source, R.id.snapMargins, "field 'shimmerText'", ShimmerLayout.class);
        target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.snap, "field 'shimmerMain'", ShimmerLayout.class);
        target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.coupon_discover_views, "field 'containerColorDiscover'", LinearLayout.class);
        target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'viewsSwitchContainer'", LinearLayout.class);
        target.discoverCode = Utils.findRequiredViewAsType(source, R.id.coupons_list_recycler_view, "field 'discoverCode'", AppCompatButton.class);
        target.eanImage = Utils.findRequiredViewAsType(source, R.id.coupon_divider, "field 'eanImage'", ImageView.class);
        target.eanText = Utils.findRequiredViewAsType(source, R.id.coupon_group_container, "field 'eanText'", TextView.class);
        target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.used_dialog_decline, "field 'topPanelTtile'", TextView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.background_color, "field 'backArrow'", BackArrowView.class);
        
        // The description string names the click method in the error raised when the barrier id is
        // missing.
        barrierView = Utils.findRequiredView(source, R.id.barrier, "method 'onTopPanelClick'");
        // The listener holds both this binding and the controller until unbind detaches it.
        barrierView.setOnClickListener(new TopPanelClickListener(this, target));
    }

    @Override
    public void unbind() {
        CouponDetailsController target = this.target;
        // A second unbind ends here and throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling each field releases the views while the controller lives on. The null checks
        // inside the controller's runOnUiThread blocks depend on this.
        target.discount = null;
        target.discountContainer = null;
        target.discover = null;
        target.description = null;
        target.title = null;
        target.expired = null;
        target.image = null;
        target.divider = null;
        target.containerColor = null;
        target.containerColorText = null;
        target.shimmerText = null;
        target.shimmerMain = null;
        target.containerColorDiscover = null;
        target.viewsSwitchContainer = null;
        target.discoverCode = null;
        target.eanImage = null;
        target.eanText = null;
        target.topPanelTtile = null;
        target.backArrow = null;

        // Removing the listener breaks the barrier view's reference to the controller through
        // TopPanelClickListener.
        barrierView.setOnClickListener(null);
        barrierView = null;
    }
}
