/*
 * Builds a dashboard with two large tiles for the first two schema items and three grids that
 * share out the rest. setupViews picks a placement by item count and calls addToBigField or
 * addToGrid. Both build a tile through createItemView and give it equal margins on all sides,
 * differing only in their layout params. createItemView inflates the big or small tile layout and
 * styles its icon, title, background and click action from the item and the app settings.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import shared.app.core.di.AppComponent;
import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class LayoutEController extends BaseDashboardController {

    @BindView(R.id.layout_e_grid_1)
    protected GridLayout layoutEGridLayout1;
    @BindView(R.id.layout_e_grid_2)
    protected GridLayout layoutEGridLayout2;
    @BindView(R.id.layout_e_grid_3)
    protected GridLayout layoutEGridLayout3;
    @BindView(R.id.layout_e_big_field_1)
    protected LinearLayout layoutEBigField1;
    @BindView(R.id.layout_e_big_field_2)
    protected LinearLayout layoutEBigField2;

    private void addToGrid(SchemaItem item, GridLayout gridLayout) {
        View itemView = createItemView(item, false);

        // Specs with an UNDEFINED start let the grid put the tile in its next free cell, and
        // weight 1 on both axes stretches the tiles to equal shares of the grid.
        ViewGroup.MarginLayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.setMargins((int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin));
        itemView.setLayoutParams(params);
        gridLayout.addView(itemView);
    }

    @Override
    protected void setupViews() {
        // The first two items always take the big fields, and the 3rd and 4th go to the middle
        // grid. An empty list falls to the default branch, whose schemaItems.get(0) throws.
        switch (schemaItems.size()) {
            case 1: {
                addToBigField(schemaItems.get(0), layoutEBigField1);
                break;
            }
            case 2: {
                addToBigField(schemaItems.get(0), layoutEBigField1);
                addToBigField(schemaItems.get(1), layoutEBigField2);
                break;
            }
            // With three or four items, every extra tile goes to the middle grid, leaving grids 1
            // and 3 empty.
            case 3: {
                addToBigField(schemaItems.get(0), layoutEBigField1);
                addToBigField(schemaItems.get(1), layoutEBigField2);
                addToGrid(schemaItems.get(2), layoutEGridLayout2);
                break;
            }
            case 4: {
                addToBigField(schemaItems.get(0), layoutEBigField1);
                addToBigField(schemaItems.get(1), layoutEBigField2);
                addToGrid(schemaItems.get(2), layoutEGridLayout2);
                addToGrid(schemaItems.get(3), layoutEGridLayout2);
                break;
            }
            default: {
                addToBigField(schemaItems.get(0), layoutEBigField1);
                addToBigField(schemaItems.get(1), layoutEBigField2);

                // Remaining items are spread over the three grid columns
                int row = 0;
                for (int i = 2; i < schemaItems.size(); i++) {
                    if(row == 3) {
                        addToGrid(schemaItems.get(i), layoutEGridLayout2);
                        row = 0;
                    } else {
                        switch (i % 3) {
                            case 0: {
                                addToGrid(schemaItems.get(i), layoutEGridLayout2);
                                row++;
                                break;
                            }
                            case 1: {
                                addToGrid(schemaItems.get(i), layoutEGridLayout3);
                                row++;
                                break;
                            }
                            case 2: {
                                addToGrid(schemaItems.get(i), layoutEGridLayout1);
                                row++;
                                break;
                            }
                            default: { addToGrid(schemaItems.get(i), layoutEGridLayout2); }
                        }
                    }
                }
            }
        }
    }

    /**
     * MATCH_PARENT on both axes makes the tile fill the big-field container, less its margins.
     */
    private void addToBigField(SchemaItem item, LinearLayout linearLayout) {
        View bigFieldView = createItemView(item, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin),
                (int) getResources().getDimension(R.dimen.menu_e_item_margin));
        bigFieldView.setLayoutParams(params);
        linearLayout.addView(bigFieldView);
    }

    private View createItemView(SchemaItem item, boolean bigField) {
        AppSettings s = AppComponent.getInstance().getSettings();
        // Inflating with a null root drops the root layout params from the XML, which is why both
        // callers set params themselves afterwards.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = bigField ? inflater.inflate(R.layout.main_layout_schema_e_item, null) : inflater.inflate(R.layout.main_layout_schema_e_item_small, null);
        BackArrowView icon = itemView.findViewById(R.id.layout_e_item_image);
        // The description goes on the icon, not on the whole tile.
        icon.setContentDescription(item.getTitle());
        TextView textView = itemView.findViewById(R.id.layout_e_item_text);
        ThemeUtils.loadImage(getApplicationContext(), icon, item);
        textView.setText(item.getTitle());
        // The title colour is worked out by ThemeUtils from the settings' text colour and the
        // theme's primary colour.
        ThemeUtils.applyTextColor(getApplicationContext(),
                s.getTextColor(),
                ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor),
                textView);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textView);
        ThemeUtils.applyIconStyle(icon);
        ThemeUtils.applyBackground(getApplicationContext(), itemView, item.getColor(), 7);
        // Only the whole tile gets the click listener; the icon and text get none of their own
        // here.
        itemView.setOnClickListener(item.getClickListener());

        return itemView;
    }

    @Override
    protected int getLayoutId() {
        // Layout that must hold both big fields and grids 2 and 3; grid 1 may be absent.
        return R.layout.main_layout_schema_e;
    }
}
