/*
 * Fills a fixed screen of fourteen slots with the dashboard's schema items. buildItems pairs each
 * bound container with its icon and text view as a LayoutSlot, in an order that differs from the
 * container numbering. setupViews then hands the schema items to those slots in turn, binds each
 * one to the activity, hides trailing slots and blocks scrolling when few items are present. The
 * view fields must already be assigned when setupViews runs, because buildItems copies them into
 * the slots.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import core.app.base.ui.widget.BackArrowView;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.items.LayoutSlot;

public class LayoutFController extends BaseDashboardController {

    /**
     * Fourteen slot containers. Which schema item a container shows depends on its position in
     * buildItems, not on its number.
     */
    @BindView(R.id.layout_f_container1)
    protected LinearLayout container1;
    @BindView(R.id.layout_f_container2)
    protected LinearLayout container2;
    @BindView(R.id.layout_f_container3)
    protected LinearLayout container3;
    @BindView(R.id.layout_f_container4)
    protected LinearLayout container4;
    @BindView(R.id.layout_f_container5)
    protected LinearLayout container5;
    @BindView(R.id.layout_f_container6)
    protected LinearLayout container6;
    @BindView(R.id.layout_f_container7)
    protected LinearLayout container7;
    @BindView(R.id.layout_f_container8)
    protected LinearLayout container8;
    @BindView(R.id.layout_f_container9)
    protected LinearLayout container9;
    @BindView(R.id.layout_f_container10)
    protected LinearLayout container10;
    @BindView(R.id.layout_f_container11)
    protected LinearLayout container11;
    @BindView(R.id.layout_f_container12)
    protected LinearLayout container12;
    @BindView(R.id.layout_f_container13)
    protected LinearLayout container13;
    @BindView(R.id.layout_f_container14)
    protected LinearLayout container14;

    /**
     * Scroll view whose touches setupViews swallows when fewer than seven schema items are bound.
     */
    @BindView(R.id.scroll_view_f)
    protected ScrollView scrollViewF;

    /**
     * Icon and text views are bound by menu_item ids. The schema item each pair displays is chosen
     * by its position in buildItems, so a field name such as calendar does not decide the content.
     */
    @BindView(R.id.menu_item_4)
    protected BackArrowView calendar;
    @BindView(R.id.menu_item_4_text)
    protected TextView calendarText;
    @BindView(R.id.menu_item_6)
    protected BackArrowView exhibits;
    @BindView(R.id.menu_item_6_text)
    protected TextView exhibitsText;
    @BindView(R.id.menu_item_2)
    protected BackArrowView news;
    @BindView(R.id.menu_item_2_text)
    protected TextView newsText;
    @BindView(R.id.menu_item_1)
    protected BackArrowView plan;
    @BindView(R.id.menu_item_1_text)
    protected TextView planText;
    @BindView(R.id.menu_item_3)
    protected BackArrowView qr;
    @BindView(R.id.menu_item_3_text)
    protected TextView qrText;
    @BindView(R.id.menu_item_5)
    protected BackArrowView socialMedia;
    @BindView(R.id.menu_item_5_text)
    protected TextView socialMediaText;
    @BindView(R.id.menu_item_9)
    protected BackArrowView numberImage;
    @BindView(R.id.menu_item_9_text)
    protected TextView numberText;
    @BindView(R.id.menu_item_7)
    protected BackArrowView mapImage;
    @BindView(R.id.menu_item_7_text)
    protected TextView mapText;
    @BindView(R.id.menu_item_8)
    protected BackArrowView quizImage;
    @BindView(R.id.menu_item_8_text)
    protected TextView quizText;
    @BindView(R.id.menu_item_10)
    protected BackArrowView image10;
    @BindView(R.id.menu_item_10_text)
    protected TextView text10;
    @BindView(R.id.menu_item_11)
    protected BackArrowView image11;
    @BindView(R.id.menu_item_11_text)
    protected TextView text11;
    @BindView(R.id.menu_item_12)
    protected BackArrowView image12;
    @BindView(R.id.menu_item_12_text)
    protected TextView text12;
    @BindView(R.id.menu_item_13)
    protected BackArrowView image13;
    @BindView(R.id.menu_item_13_text)
    protected TextView text13;
    @BindView(R.id.menu_item_14)
    protected BackArrowView image14;
    @BindView(R.id.menu_item_14_text)
    protected TextView text14;


    /**
     * Slots in assignment order: index k receives the k-th schema item. The list is rebuilt on
     * every setupViews call.
     */
    private List<LayoutSlot> items;


    private void buildItems() {
        items = new ArrayList<>();
        // Index 0 goes to container2 with the menu_item_1 views, index 1 to container7 and index 2
        // to container1. Reordering these lines changes where each schema item appears on screen.
        items.add(new LayoutSlot(container2, plan, planText));
        items.add(new LayoutSlot(container7, mapImage, mapText));
        items.add(new LayoutSlot(container1, news, newsText));
        items.add(new LayoutSlot(container3, qr, qrText));
        items.add(new LayoutSlot(container6, exhibits, exhibitsText));
        items.add(new LayoutSlot(container5, socialMedia, socialMediaText));
        items.add(new LayoutSlot(container4, calendar, calendarText));
        items.add(new LayoutSlot(container8, quizImage, quizText));
        items.add(new LayoutSlot(container9, numberImage, numberText));
        items.add(new LayoutSlot(container10, image10, text10));
        items.add(new LayoutSlot(container11, image11, text11));
        items.add(new LayoutSlot(container12, image12, text12));
        items.add(new LayoutSlot(container13, image13, text13));
        items.add(new LayoutSlot(container14, image14, text14));


    }

    @Override
    protected void setupViews() {
        buildItems();
        // After the loop, i holds the number of schema items placed, which decides the hiding
        // below.
        int i = 0;
        // At most fourteen schema items fit; a fifteenth makes items.get(14) throw
        // IndexOutOfBoundsException.
        for (SchemaItem schemaItem : schemaItems) {
            items.get(i).setItem(schemaItem);
            items.get(i).bindActivity(getActivity());
            i++;
        }

        // with fewer than seven items scrolling is blocked and only slots from the eighth on are hidden
        int firstHidden = 7;
        // Example: with 5 items firstHidden stays 7, so slots 7 to 13 are hidden, and slots 5 and
        // 6 get neither an item nor a hide call. With 9 items firstHidden becomes 9, slots 9 to 13
        // are hidden and scrolling stays on.
        if (i < 7) {
            // Returning true consumes every touch event, so the ScrollView never scrolls.
            scrollViewF.setOnTouchListener((v, event) -> {
                return true;
            });
        } else
            firstHidden = i;

        // With fourteen items the loop starts at 14 and hides nothing.
        for (int j = firstHidden; j < items.size(); j++) {
            items.get(j).hide();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in the fields above.
        return R.layout.main_layout_schema_f;
    }
}
