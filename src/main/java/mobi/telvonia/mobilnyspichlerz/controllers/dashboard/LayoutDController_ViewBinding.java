/*
 * Binds LayoutDController's pager, tabs, list and frame fields to views found by id, each required
 * and type-checked, and clears them on unbind.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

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

  /**
   * A missing id or a view of the wrong type makes the lookup throw here, while the bindings are
   * being created.
   */
  public LayoutDController_ViewBinding(LayoutDController target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_d_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_table_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutDRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_d_recyclerview, "field 'layoutDRecyclerView'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  /**
   * Nulls the target first, so a second call throws at the null check; afterwards the four view
   * fields are null and must not be read.
   */
  @Override
  public void unbind() {
    LayoutDController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDRecyclerView = null;
    target.layoutDFrameLayout = null;
  }
}
