/*
 * Binds NestedController's view fields to a layout. The constructor looks up each view by id,
 * failing on any missing or wrongly typed view, and attaches a BackArrowClickListener to the
 * back-arrow row. unbind reverses this by nulling every field and removing the listener.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

public class NestedController_ViewBinding implements Unbinder {
  private NestedController target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View backArrowLinear;

  public NestedController_ViewBinding(final NestedController target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, and that name goes into the error message when the
    // view is absent.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'container'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'icBack'", BackArrowView.class);
    target.tourTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'tourTitle'", TextView.class);
    target.exhibitsCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'exhibitsCount'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_arrow_linear, "method 'onBackClicked'");
    backArrowLinear = view;
    view.setOnClickListener(new BackArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    NestedController target = this.target;
    // The target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the old view hierarchy, so code in NestedController
    // that runs afterwards must expect null views.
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

    // Removing the listener stops a late click from reaching a controller whose views are gone.
    backArrowLinear.setOnClickListener(null);
    backArrowLinear = null;
  }
}
