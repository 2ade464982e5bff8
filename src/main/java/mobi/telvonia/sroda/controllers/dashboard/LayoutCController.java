/*
 * Builds a dashboard menu in which each schema item becomes a vertical cell holding an icon and an
 * upper-case label. Cells are dealt three per row into five row containers from
 * main_layout_schema_c. setupViews calls the three create helpers for each item and wires the
 * item's click listener. It then paints five other bound containers with the settings' main color,
 * and switches the fourth and fifth rows to visible only when items reach them.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

    /**
     * Rows that receive item cells, filled in order: linearLayout1 takes items 1–3, linearLayout2
     * takes items 4–6, and so on up to linearLayout5 with items 13–15.
     */
    @BindView(R.id.layout_c_linear_layout_2_color)
    protected LinearLayout linearLayout1;
    @BindView(R.id.layout_c_linear_layout_3_color)
    protected LinearLayout linearLayout2;
    @BindView(R.id.layout_c_linear_layout_4_color)
    protected LinearLayout linearLayout3;
    @BindView(R.id.layout_c_linear_layout_5_color)
    protected LinearLayout linearLayout4;
    @BindView(R.id.layout_d_frame)
    protected LinearLayout linearLayout5;

    /**
     * Containers whose background is set to the settings' main color; linearLayoutColor4 and
     * linearLayoutColor5 are also made visible together with rows four and five.
     */
    @BindView(R.id.layout_c_linear_layout_3)
    protected LinearLayout linearLayoutColor1;
    @BindView(R.id.layout_c_linear_layout_4)
    protected LinearLayout linearLayoutColor2;
    @BindView(R.id.layout_c_linear_layout_5)
    protected LinearLayout linearLayoutColor3;
    @BindView(R.id.layout_d_fragment_image)
    protected LinearLayout linearLayoutColor4;
    @BindView(R.id.layout_d_nested_scroll)
    protected LinearLayout linearLayoutColor5;

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id bound above.
        return R.layout.main_layout_schema_c;
    }

    /**
     * Sets proper padding and layout params for each item
     */
    private LinearLayout createItemLayout() {
        // Width 0 with weight 1 makes the cells of a row split its width equally, so a row of
        // three gives each cell a third and a row of one gives it the whole width.
        LinearLayout ll = new LinearLayout(getApplicationContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        // The same dimension pads all four sides; getDimension returns pixels, truncated here to
        // int.
        ll.setPadding((int)getResources().getDimension(R.dimen.menu_c_item_size_smaller),(int)getResources().getDimension(R.dimen.menu_c_item_size_smaller),(int)getResources().getDimension(R.dimen.menu_c_item_size_smaller),(int)getResources().getDimension(R.dimen.menu_c_item_size_smaller));
        ll.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        return ll;
    }

    /**
     * Creates image view with proper margin and size
     */
    private BackArrowView createIconView() {
        BackArrowView imageView = new BackArrowView(getApplicationContext());
        // Width and height both come from menu_c_item_text_size, so the icon is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.menu_c_item_text_size), (int) getResources().getDimension(R.dimen.menu_c_item_text_size));
        params.setMargins(0, (int) getResources().getDimension(R.dimen.menu_c_item_text_margin), 0, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Creates label view with proper size and margin
     */
    private TextView createLabelView() {
        TextView label = new TextView(getApplicationContext());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, (int) getResources().getDimension(R.dimen.menu_d_item_padding), 0, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        label.setAllCaps(true);
        // getDimension already yields pixels, so the size is given in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.menu_e_item_margin));
        // White is only the starting color; setupViews later passes the label to
        // ThemeUtils.applyLabelColor.
        label.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
        return label;
    }


    /**
     * Builds one view per item and distributes them, three per row, over the rows
     */
    @Override
    protected void setupViews() {
        // Cells are pushed in item order, and the stack is reversed afterwards so that pop hands
        // them out starting from the first item.
        Stack<LinearLayout> linearLayouts = new Stack<>();

        AppSettings app = AppComponent.getInstance().getSettings();

        for(SchemaItem item : schemaItems){
            LinearLayout ll = createItemLayout();

            BackArrowView imageView = createIconView();
            // The item title doubles as the cell's content description for accessibility.
            ll.setContentDescription(item.getTitle());
            ThemeUtils.loadImage(getContext(), imageView, item);

            TextView label = createLabelView();
            label.setText(item.getTitle());

            ThemeUtils.applyLabelColor(getApplicationContext(), label);
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, label);

            ll.addView(imageView);
            ll.addView(label);

            // The same listener is also set on the icon, so a tap there runs the item's action
            // too.
            ll.setOnClickListener(item.getClickListener());
            imageView.setOnClickListener(item.getClickListener());

            linearLayouts.add(ll);
        }

        // After reversing, the top of the stack is the first item's cell; without this step the
        // rows would fill from the last item backward.
        Collections.reverse(linearLayouts);

        linearLayoutColor1.setBackgroundColor(app.getMainColor());
        linearLayoutColor2.setBackgroundColor(app.getMainColor());
        linearLayoutColor3.setBackgroundColor(app.getMainColor());
        linearLayoutColor4.setBackgroundColor(app.getMainColor());
        linearLayoutColor5.setBackgroundColor(app.getMainColor());

        int size = linearLayouts.size();


        // Each loop pops at most three cells, and the isEmpty check lets a short list leave later
        // rows partly or wholly empty. Example: seven items give rows of 3, 3 and 1, while rows
        // four and five keep their layout-defined visibility.
        for(int i = 0; i < 3; i++){
            if (!linearLayouts.isEmpty()) {
                linearLayout1.addView(linearLayouts.pop());
            }
        }
        for(int i = 0; i < 3; i++){
            if (!linearLayouts.isEmpty()) {
                linearLayout2.addView(linearLayouts.pop());
            }
        }

        for(int i = 0; i < 3; i++){
            if (!linearLayouts.isEmpty()) {
                linearLayout3.addView(linearLayouts.pop());
            }
        }

        // Rows four and five, with their colored containers, become visible only once an item is
        // actually placed in them; cells after the fifteenth stay on the stack and are not added
        // to any row.
        for(int i = 0; i < 3; i++){
            if (!linearLayouts.isEmpty()) {
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayoutColor4.setVisibility(View.VISIBLE);
                linearLayout4.addView(linearLayouts.pop());
            }
        }
        for(int i = 0; i < 3; i++){
            if (!linearLayouts.isEmpty()) {
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayoutColor5.setVisibility(View.VISIBLE);
                linearLayout5.addView(linearLayouts.pop());
            }
        }



    }

}
