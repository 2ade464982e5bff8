/*
 * Connects LayoutDController's pager, tab strip, list and frame fields to views found by id in
 * source. unbind clears them again and may run only once.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

public class LayoutDController_ViewBinding implements Unbinder {
  private LayoutDController target;

  public LayoutDController_ViewBinding(LayoutDController target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_1, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_2, "field 'tabLayout'", TabLayout.class);
    target.layoutDRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_1, "field 'layoutDRecyclerView'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_table_layout, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutDController target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDRecyclerView = null;
    target.layoutDFrameLayout = null;
  }
}
