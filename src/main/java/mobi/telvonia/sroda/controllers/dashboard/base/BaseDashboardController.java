/*
 * Base for dashboards. createView inflates getLayoutId without attaching it. Once the views are
 * bound, onViewBound loads the tiles and then calls onViewCreated and setupViews, in that order.
 */
package mobi.telvonia.sroda.controllers.dashboard.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;

/**
 * A home dashboard: inflates its layout, takes the tiles that MainPresenter built from the
 * settings, then lets the subclass lay them out.
 */
public abstract class BaseDashboardController extends BaseController {
  protected List<SchemaItem> schemaItems;

  protected abstract int getLayoutId();

  /**
   * Lays the tiles out in the bound views.
   */
  protected abstract void setupViews();

  /**
   * Runs once the tiles are known, before setupViews.
   */
  protected void onViewCreated() {
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  protected void onViewBound(View view) {
    super.onViewBound(view);
    // The host must be MainActivity. The tiles are read from its presenter each time a view is
    // bound, so a rebuilt view picks up the current list.
    schemaItems = ((MainActivity) getActivity()).getPresenter().getLayouts();
    onViewCreated();
    setupViews();
  }
}
