/*
 * Binds the controller's view fields from the inflated layout by id and attaches the debounced
 * back listener. Each lookup fails with an error naming the field when its view is missing or of
 * the wrong type. unbind can run once: it nulls every bound field and detaches the listener.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.app.base.ui.widget.BackArrowView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class NestedController_ViewBinding implements Unbinder {
  private NestedController target;

  private View backView;

  public NestedController_ViewBinding(final NestedController target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.help_image, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.affiliation_image, "field 'container'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, butterknife.R.id.tag_transition_group, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.wrap_reverse, "field 'viewSwitcher'", ViewSwitcher.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.background_color, "field 'icBack'", BackArrowView.class);
    target.tourTitle = Utils.findRequiredViewAsType(source, R.id.transition_current_scene, "field 'tourTitle'", TextView.class);
    target.exhibitsCount = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'exhibitsCount'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.done, "field 'divider'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.clip_vertical, "field 'progressBar'", ProgressBar.class);
    // The back view is kept so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.barrier, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  public void unbind() {
    NestedController target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.header = null;
    target.container = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.icBack = null;
    target.tourTitle = null;
    target.exhibitsCount = null;
    target.divider = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
