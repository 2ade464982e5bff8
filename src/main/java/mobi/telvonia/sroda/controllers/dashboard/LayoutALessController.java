/*
 * Fills a fixed dashboard layout of six menu slots from schemaItems. Butter Knife binds a
 * container, image, text and selector view for each slot. setupViews then wraps each group of four
 * in a LayoutSlot, in a fixed order, and gives each slot its SchemaItem and the current activity.
 * The slot list is rebuilt on every setupViews call, so that call must come after binding has
 * filled the fields.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.items.LayoutSlot;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.views.DynamicGridLayout;

/**
 * Controller for dashboard, lays out schemaItems depending on given layout.
 */

public class LayoutALessController extends BaseDashboardController {

    /**
     * This class never reads this field, and the binding looks it up as optional, so it may be
     * null.
     */
    @BindView(R.id.route_alert_desc2)
    protected RelativeLayout gridRelativeLayout;

    /**
     * The binding requires this view, so the layout must contain it even though this class never
     * reads it.
     */
    @BindView(R.id.groups)
    protected DynamicGridLayout dynamicGridLayout;

    @BindView(R.id.point_title)
    protected LinearLayout container1;
    @BindView(R.id.menu_item_10_text)
    protected ImageView image1;

    @BindView(R.id.menu_item_2_text)
    protected TextView text1;
    @BindView(R.id.menu_item_2_linear_selector)
    protected LinearLayout selector1;

    @BindView(R.id.notification_chip_group)
    protected LinearLayout container2;
    @BindView(R.id.menu_item_3)
    protected ImageView image2;

    @BindView(R.id.menu_item_3_text)
    protected TextView text2;
    @BindView(R.id.menu_item_3_linear_selector)
    protected LinearLayout selector2;

    @BindView(R.id.SHIFT)
    protected LinearLayout container3;
    @BindView(R.id.menu_item_4)
    protected ImageView image3;

    @BindView(R.id.menu_item_4_text)
    protected TextView text3;
    @BindView(R.id.menu_item_4_linear_selector)
    protected LinearLayout selector3;

    @BindView(R.id.campaign_divider)
    protected LinearLayout container4;
    @BindView(R.id.menu_item_5)
    protected ImageView image4;

    @BindView(R.id.menu_item_5_text)
    protected TextView text4;
    @BindView(R.id.menu_item_5_linear_selector)
    protected LinearLayout selector4;

    @BindView(org.altbeacon.beacon.R.id.src_over)
    protected LinearLayout container5;
    @BindView(R.id.menu_item_6)
    protected ImageView image5;

    @BindView(R.id.menu_item_6_text)
    protected TextView text5;
    @BindView(R.id.menu_item_6_linear_selector)
    protected LinearLayout selector5;

    @BindView(R.id.exhibition_item_prl)
    protected LinearLayout container6;
    @BindView(R.id.menu_item_7)
    protected ImageView image6;

    @BindView(R.id.menu_item_7_text)
    protected TextView text6;
    @BindView(R.id.menu_item_7_linear_selector)
    protected LinearLayout selector6;

    /**
     * One slot per menu item, in the same order as schemaItems.
     */
    private List<LayoutSlot> rows;

    /**
     * The inflated layout must hold every id that the binding requires, or the binding constructor
     * throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_a__less;
    }

    /**
     * A slot's position in the list is the index that setupViews pairs with the same index in
     * schemaItems, so item 0 goes to selector1, image1, text1 and container1. This LayoutSlot
     * constructor takes the selector first and the container last.
     */
    private void buildRows() {
        rows = new ArrayList<>();
        rows.add(new LayoutSlot(selector1, image1, text1, container1));
        rows.add(new LayoutSlot(selector2, image2, text2, container2));
        rows.add(new LayoutSlot(selector3, image3, text3, container3));
        rows.add(new LayoutSlot(selector4, image4, text4, container4));
        rows.add(new LayoutSlot(selector5, image5, text5, container5));
        rows.add(new LayoutSlot(selector6, image6, text6, container6));
    }

    @Override
    protected void setupViews() {
        buildRows();

        // Walks schemaItems with a manual index. A seventh item makes rows.get(6) throw
        // IndexOutOfBoundsException, and with fewer than six items the remaining slots get no item
        // and no activity.
        int i = 0;
        for (SchemaItem item : schemaItems) {
            rows.get(i).setItem(item);
            // Called after setItem on the same slot; the B Less variant calls bindActivityAlt here
            // instead.
            rows.get(i).bindActivity(getActivity());
            i++;
        }

    }
}
