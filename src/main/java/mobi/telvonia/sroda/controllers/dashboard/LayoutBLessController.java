/*
 * Fills a fixed six-slot dashboard layout from schemaItems, like the A Less variant but without
 * selector views. Butter Knife binds a container, image and text view for each slot. setupViews
 * builds the LayoutSlot list in order and gives each slot its SchemaItem and the activity through
 * bindActivityAlt.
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

public class LayoutBLessController extends BaseDashboardController {

    /**
     * The binding requires this view here, so the layout must contain it, although this class
     * never reads it.
     */
    @BindView(R.id.route_alert_desc2)
    protected RelativeLayout gridRelativeLayout;

    /**
     * This binding looks the view up as optional, so it may be null.
     */
    @BindView(R.id.groups)
    protected DynamicGridLayout dynamicGridLayout;

    @BindView(R.id.point_title)
    protected LinearLayout container1;
    @BindView(R.id.menu_item_10_text)
    protected ImageView image1;

    @BindView(R.id.menu_item_2_text)
    protected TextView text1;

    @BindView(R.id.notification_chip_group)
    protected LinearLayout container2;
    @BindView(R.id.menu_item_3)
    protected ImageView image2;

    @BindView(R.id.menu_item_3_text)
    protected TextView text2;

    @BindView(R.id.SHIFT)
    protected LinearLayout container3;
    @BindView(R.id.menu_item_4)
    protected ImageView image3;

    @BindView(R.id.menu_item_4_text)
    protected TextView text3;

    @BindView(R.id.campaign_divider)
    protected LinearLayout container4;
    @BindView(R.id.menu_item_5)
    protected ImageView image4;

    @BindView(R.id.menu_item_5_text)
    protected TextView text4;

    @BindView(org.altbeacon.beacon.R.id.src_over)
    protected LinearLayout container5;
    @BindView(R.id.menu_item_6)
    protected ImageView image5;

    @BindView(R.id.menu_item_6_text)
    protected TextView text5;

    @BindView(R.id.exhibition_item_prl)
    protected LinearLayout container6;
    @BindView(R.id.menu_item_7)
    protected ImageView image6;

    @BindView(R.id.menu_item_7_text)
    protected TextView text6;

    /**
     * One slot per menu item, in the same order as schemaItems.
     */
    private List<LayoutSlot> rows;

    @Override
    protected int getLayoutId() {
        // This layout must provide every id that the binding requires.
        return R.layout.main_layout_schema_less_b;
    }

    /**
     * Uses the three-argument LayoutSlot constructor, with the container first. The slot at list
     * index i receives the i-th element of schemaItems.
     */
    private void buildRows() {
        rows = new ArrayList<>();
        rows.add(new LayoutSlot(container1, image1, text1));
        rows.add(new LayoutSlot(container2, image2, text2));
        rows.add(new LayoutSlot(container3, image3, text3));
        rows.add(new LayoutSlot(container4, image4, text4));
        rows.add(new LayoutSlot(container5, image5, text5));
        rows.add(new LayoutSlot(container6, image6, text6));
    }

    @Override
    protected void setupViews() {
        buildRows();

        // Holds at most six items: a seventh makes rows.get(6) throw IndexOutOfBoundsException,
        // and unused slots are left untouched.
        int i = 0;
        for (SchemaItem item : schemaItems) {
            rows.get(i).setItem(item);
            // Uses bindActivityAlt where the A Less variant uses bindActivity; in both, the call
            // comes after setItem on the same slot.
            rows.get(i).bindActivityAlt(getActivity());
            i++;
        }

    }
}
