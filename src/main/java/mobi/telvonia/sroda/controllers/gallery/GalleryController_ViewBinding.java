/*
 * Sets the gallery's pager and tab fields from the inflated view by their ids, and nulls them
 * again on unbind.
 */
package mobi.telvonia.sroda.controllers.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

public class GalleryController_ViewBinding implements Unbinder {
  private GalleryController target;

  public GalleryController_ViewBinding(GalleryController target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, so the layout must contain
    // both ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_item_zoom, "field 'viewPager'", GalleryViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.gallery_item_description, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GalleryController target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
