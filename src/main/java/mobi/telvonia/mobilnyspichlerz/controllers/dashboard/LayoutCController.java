/*
 * Builds a dashboard grid of up to five rows at runtime from the base controller's schemaItems.
 * setupViews turns each item into a column holding an icon and an uppercase label, then deals
 * those columns three at a time into the bound row layouts. The create helpers only build and size
 * single views; setupViews assembles them, wires each item's click listener and paints the colour
 * strips with the settings' main colour. The rows and strips are read as bound fields, so they
 * must be bound from getLayoutId's layout before setupViews runs.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import shared.app.core.di.AppComponent;
import core.app.base.ui.widget.BackArrowView;

import java.util.Collections;
import java.util.Stack;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class LayoutCController extends BaseDashboardController {

    @BindView(R.id.layout_c_linear_layout_1)
    protected LinearLayout linearLayout1;
    @BindView(R.id.layout_c_linear_layout_2)
    protected LinearLayout linearLayout2;
    @BindView(R.id.layout_c_linear_layout_3)
    protected LinearLayout linearLayout3;
    @BindView(R.id.layout_c_linear_layout_4)
    protected LinearLayout linearLayout4;
    @BindView(R.id.layout_c_linear_layout_5)
    protected LinearLayout linearLayout5;

    @BindView(R.id.layout_c_linear_layout_1_color)
    protected LinearLayout linearLayoutColor1;
    @BindView(R.id.layout_c_linear_layout_2_color)
    protected LinearLayout linearLayoutColor2;
    @BindView(R.id.layout_c_linear_layout_3_color)
    protected LinearLayout linearLayoutColor3;
    @BindView(R.id.layout_c_linear_layout_4_color)
    protected LinearLayout linearLayoutColor4;
    @BindView(R.id.layout_c_linear_layout_5_color)
    protected LinearLayout linearLayoutColor5;

    /**
     * Column for one item with width 0 and weight 1, so the columns in a row split its free width
     * equally, and full row height; the same margin dimension pads all four sides, cut to whole
     * pixels by the int cast.
     */
    private LinearLayout createColumn() {
        LinearLayout result = new LinearLayout(getApplicationContext());

        result.setOrientation(LinearLayout.VERTICAL);
        result.setGravity(Gravity.CENTER);
        result.setPadding(
                (int) getResources().getDimension(R.dimen.menu_c_item_margin),
                (int) getResources().getDimension(R.dimen.menu_c_item_margin),
                (int) getResources().getDimension(R.dimen.menu_c_item_margin),
                (int) getResources().getDimension(R.dimen.menu_c_item_margin));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        result.setLayoutParams(params);

        return result;
    }

    /**
     * Square icon whose side is the smaller item-size dimension, pushed down from the column top
     * by its own margin; setupViews uses it as an ImageView.
     */
    private BackArrowView createImageView() {
        BackArrowView result = new BackArrowView(getApplicationContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller),
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller));

        params.setMargins(
                0,
                (int) getResources().getDimension(R.dimen.menu_c_item_margin_top_smaller),
                0, 0);

        result.setLayoutParams(params);
        return result;
    }

    private TextView createLabel() {
        TextView result = new TextView(getApplicationContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, (int) getResources().getDimension(R.dimen.menu_c_item_text_margin), 0, 0);
        result.setLayoutParams(params);

        result.setGravity(Gravity.CENTER);
        result.setAllCaps(true);
        // getDimension already returns pixels, so the size is given in PX units; giving it as SP
        // would scale it a second time.
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.menu_c_item_text_size));
        // White is only the starting colour; setupViews then passes the label to
        // ThemeUtils.applyLabelColor.
        result.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

        return result;
    }

    @Override
    protected void setupViews() {
        // Holds one finished column per schema item, in list order until the reverse below.
        Stack<LinearLayout> itemStack = new Stack<>();

        AppSettings s = AppComponent.getInstance().getSettings();

        for (SchemaItem item : schemaItems) {
            LinearLayout c = createColumn();
            ImageView imageView = createImageView();

            // The title is set as the column's content description, so accessibility services
            // announce the whole tappable cell by name.
            c.setContentDescription(item.getTitle());

            ThemeUtils.loadImage(getContext(), imageView, item);
            TextView tt = createLabel();
            tt.setText(item.getTitle());
            ThemeUtils.applyLabelColor(getApplicationContext(), tt);
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, tt);

            c.addView(imageView);
            c.addView(tt);
            // Column and icon share the item's listener, so a tap runs the same action whether it
            // hits the icon or the rest of the cell.
            c.setOnClickListener(item.getClickListener());
            imageView.setOnClickListener(item.getClickListener());

            itemStack.add(c);
        }

        // Reversed so that popping yields the items in their original order
        Collections.reverse(itemStack);

        // All five strips take the main colour, including strips 4 and 5, which may stay hidden.
        linearLayoutColor1.setBackgroundColor(s.getMainColor());
        linearLayoutColor2.setBackgroundColor(s.getMainColor());
        linearLayoutColor3.setBackgroundColor(s.getMainColor());
        linearLayoutColor4.setBackgroundColor(s.getMainColor());
        linearLayoutColor5.setBackgroundColor(s.getMainColor());

        int itemsCount = itemStack.size();

        // Up to three items per row; rows 4 and 5 are shown only when needed
        for (int i = 0; i < 3; i++) {
            // With 7 items, this row takes items 0 to 2, the next takes 3 to 5, row 3 takes item
            // 6, and rows 4 and 5 are left alone; the isEmpty check lets a short list stop partway
            // through a row.
            if (!itemStack.isEmpty()) linearLayout1.addView(itemStack.pop());
        }

        for (int i = 0; i < 3; i++) {
            if (!itemStack.isEmpty()) linearLayout2.addView(itemStack.pop());
        }

        for (int i = 0; i < 3; i++) {
            if (!itemStack.isEmpty()) linearLayout3.addView(itemStack.pop());
        }

        for (int i = 0; i < 3; i++) {
            if (!itemStack.isEmpty()) {
                // Visibility is set inside the check, so the row and its strip appear only when an
                // item lands here; with 10 items, row 4 gets item 9 alone.
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayoutColor4.setVisibility(View.VISIBLE);
                linearLayout4.addView(itemStack.pop());
            }
        }

        for (int i = 0; i < 3; i++) {
            if (!itemStack.isEmpty()) {
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayoutColor5.setVisibility(View.VISIBLE);
                linearLayout5.addView(itemStack.pop());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that must hold the five rows and five colour strips bound above.
        return R.layout.main_layout_schema_c;
    }
}
