/*
 * Connects the seven view fields of a BaseDetailsController to views found by id in the inflated
 * hierarchy, and clears them when the view is destroyed. Every lookup is optional, so an id absent
 * from a given layout leaves its field null instead of failing. The binding keeps the target only
 * until unbind is called once.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.sroda.views.CustomViewPager;

public class BaseDetailsController_ViewBinding implements Unbinder {
    private BaseDetailsController target;

    public BaseDetailsController_ViewBinding(BaseDetailsController target, View source) {
        this.target = target;
        // Each string names the field only for error messages; with optional lookups a missing
        // view yields null, while a view of the wrong type still fails.
        target.customViewPager = Utils.findOptionalViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.headerContainer = Utils.findOptionalViewAsType(source, R.id.header_container, "field 'headerContainer'", ConstraintLayout.class);
        target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        BaseDetailsController target = this.target;
        // The target is nulled right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.customViewPager = null;
        target.container = null;
        target.headerContainer = null;
        target.tabLayout = null;
        target.description = null;
        target.title = null;
        target.collapsingToolbarLayout = null;
    }
}
