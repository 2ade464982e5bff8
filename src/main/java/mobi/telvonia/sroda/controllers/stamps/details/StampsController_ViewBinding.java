/*
 * ButterKnife binding for StampsController, created by ButterKnife.bind in onCreateView. The
 * constructor looks up each view in the inflated layout, stores it in the controller's fields and
 * wires the barrier view's click to onTopPanelClick. unbind clears those references again and may
 * run only once.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import core.app.base.ui.widget.BackArrowView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class StampsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private StampsController controller;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View clickableView;

  public StampsController_ViewBinding(final StampsController controller, View view) {
    this.controller = controller;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    controller.stampBanner = Utils.findRequiredViewAsType(view, R.id.stop, "field 'stampBanner'", ImageView.class);
    controller.stampText = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'stampText'", TextView.class);
    controller.containerColor = Utils.findRequiredViewAsType(view, R.id.stretch, "field 'containerColor'", LinearLayout.class);
    controller.containerColor1 = Utils.findRequiredViewAsType(view, org.altbeacon.beacon.R.id.submenuarrow, "field 'containerColor1'", LinearLayout.class);
    controller.discover = Utils.findRequiredViewAsType(view, R.id.coupon_text_title, "field 'discover'", AppCompatButton.class);
    controller.gridLayout = Utils.findRequiredViewAsType(view, R.id.svgImageView, "field 'gridLayout'", GridLayout.class);
    controller.shimmerText = Utils.findRequiredViewAsType(view, R.id.snapMargins, "field 'shimmerText'", ShimmerLayout.class);
    controller.shimmerMain = Utils.findRequiredViewAsType(view, R.id.snap, "field 'shimmerMain'", ShimmerLayout.class);
    controller.mainContainer = Utils.findRequiredViewAsType(view, R.id.affiliation_image, "field 'mainContainer'", ConstraintLayout.class);
    controller.topPanelTtile = Utils.findRequiredViewAsType(view, R.id.used_dialog_decline, "field 'topPanelTtile'", TextView.class);
    controller.backArrow = Utils.findRequiredViewAsType(view, R.id.background_color, "field 'backArrow'", BackArrowView.class);
    clickableView = Utils.findRequiredView(view, R.id.barrier, "method 'onTopPanelClick'");
    // TopPanelClickListener debounces taps before calling the controller.
    clickableView.setOnClickListener(new TopPanelClickListener(this, controller));
  }

  @Override
  public void unbind() {
    StampsController controller = this.controller;
    // A second unbind fails here instead of clearing the fields twice.
    if (controller == null) throw new IllegalStateException("Bindings already cleared.");

    this.controller = null;

    // Nulling the fields makes the controller's null checks skip UI updates that arrive after the
    // view is gone.
    controller.stampBanner = null;
    controller.stampText = null;
    controller.containerColor = null;
    controller.containerColor1 = null;
    controller.discover = null;
    controller.gridLayout = null;
    controller.shimmerText = null;
    controller.shimmerMain = null;
    controller.mainContainer = null;
    controller.topPanelTtile = null;
    controller.backArrow = null;

    // Removes the listener so the view no longer holds the controller.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
