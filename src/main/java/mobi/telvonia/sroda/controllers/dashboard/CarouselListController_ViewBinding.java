/*
 * ButterKnife binding for CarouselListController. The constructor fills the four view fields from
 * the inflated layout, and unbind nulls them again, so the controller holds no views once its view
 * is gone. Each binding object can be unbound only once.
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

public class CarouselListController_ViewBinding implements Unbinder {
  /**
   * The bound controller. It becomes null after unbind, which is how a second unbind is detected.
   */
  private CarouselListController target;

  /**
   * Looks up each view in source by id. findRequiredViewAsType throws if an id is missing or the
   * view has a different class, so the layout must contain all four views.
   */
  public CarouselListController_ViewBinding(CarouselListController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.left_bottom, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.daimajia.swipe.R.id.left, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_j_item_text, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CarouselListController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above marks this object as spent.
    this.target = null;

    // Nulling the fields lets the old views be collected. Any later use of a field then fails at
    // once instead of touching a dead layout.
    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
  }
}
