/*
 * Binds the seven view fields of a BaseDetailsController to views found under the given root view,
 * and clears them again on unbind. Each lookup is optional, so a view missing from the layout
 * leaves its field null instead of failing. A found view of the wrong type still causes an
 * exception.
 */
package mobi.telvonia.sroda.controllers.base.base_details;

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
    /**
     * Held only until unbind; afterwards null marks the binding as spent.
     */
    private BaseDetailsController target;

    public BaseDetailsController_ViewBinding(BaseDetailsController target, View source) {
        this.target = target;

        target.customViewPager = Utils.findOptionalViewAsType(source, R.id.date, "field 'customViewPager'", CustomViewPager.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'container'", ConstraintLayout.class);
        target.headerContainer = Utils.findOptionalViewAsType(source, R.id.help_content, "field 'headerContainer'", ConstraintLayout.class);
        target.tabLayout = Utils.findOptionalViewAsType(source, butterknife.R.id.tag_unhandled_key_listeners, "field 'tabLayout'", TabLayout.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.design_menu_item_action_area_stub, "field 'description'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.transition_current_scene, "field 'title'", TextView.class);
        target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.column_reverse, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        BaseDetailsController target = this.target;
        // A second unbind call throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the controller's references into the view tree.
        target.customViewPager = null;
        target.container = null;
        target.headerContainer = null;
        target.tabLayout = null;
        target.description = null;
        target.title = null;
        target.collapsingToolbarLayout = null;
    }
}
