/*
 * Binds GalleryController's view pager and tab layout from an inflated view by resource id, and
 * unbind sets both back to null. Each lookup is required and typed, so a missing id or a view of
 * another class throws instead of leaving a null field.
 */
package city.qrtag.kleszczewo.controllers.gallery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.sroda.controllers.gallery.GalleryViewPager;

public class GalleryController_ViewBinding implements Unbinder {
  private GalleryController target;

  @UiThread
  public GalleryController_ViewBinding(GalleryController target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_controller_view_pager, "field 'viewPager'", GalleryViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.gallery_controler_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GalleryController target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
