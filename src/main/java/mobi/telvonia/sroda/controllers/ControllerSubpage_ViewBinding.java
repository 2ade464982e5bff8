/*
 * Binds a ControllerSubpage to its view with optional lookups. Each of the six fields is left null
 * when its id is absent, while a view of the wrong type still fails the cast. unbind clears all
 * six fields and refuses a second call.
 */
package mobi.telvonia.sroda.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.sroda.views.CustomViewPager;

public class ControllerSubpage_ViewBinding implements Unbinder {
  private ControllerSubpage target;

  public ControllerSubpage_ViewBinding(ControllerSubpage target, View source) {
    this.target = target;

    // ControllerSubpage null-checks only collapsingToolbarLayout, so the other views must be
    // present in the layout for it to attach.
    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.date, "field 'customViewPager'", CustomViewPager.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'container'", ConstraintLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tag_unhandled_key_listeners, "field 'tabLayout'", TabLayout.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.design_menu_item_action_area_stub, "field 'description'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.transition_current_scene, "field 'title'", TextView.class);
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.column_reverse, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ControllerSubpage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind throws at once.
    this.target = null;

    target.customViewPager = null;
    target.container = null;
    target.tabLayout = null;
    target.description = null;
    target.title = null;
    target.collapsingToolbarLayout = null;
  }
}
