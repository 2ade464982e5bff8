/*
 * Lays out dashboard menu items as two large tiles followed by small tiles spread over three
 * grids. setupViews chooses placement by item count, calling addLinearItem for the large tiles and
 * addGridItem for the small ones. Both helpers go through createItemView, which inflates a big or
 * small tile, fills in its icon and title, applies theme styling and the item's color, and wires
 * the click listener. Each helper then sets equal margins and adds the tile to its target
 * container.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

    /**
     * Grids for the small tiles: layoutEGridLayout2 is used for every count from three up, while
     * the other two grids are filled only when there are five or more items.
     */
    @BindView(R.id.layout_e_item_image)
    protected GridLayout layoutEGridLayout1;

    @BindView(R.id.layout_e_item_text)
    protected GridLayout layoutEGridLayout2;

    @BindView(R.id.layout_f_container1)
    protected GridLayout layoutEGridLayout3;

    /**
     * Containers for the first and second items, which are shown as large tiles.
     */
    @BindView(R.id.layout_e_grid_2)
    protected LinearLayout layoutEBigField1;
    @BindView(R.id.layout_e_grid_3)
    protected LinearLayout layoutEBigField2;


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_e;
    }

    /**
     * Inflates a big or small item view and binds the schema item to it
     */
    private View createItemView(SchemaItem schemaItem, boolean isBig) {
        AppSettings app = AppComponent.getInstance().getSettings();
        View view;
        LayoutInflater inflaterItem = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isBig) {
            // Inflating with a null parent means the root's XML layout params are not applied;
            // addLinearItem and addGridItem set their own params afterwards.
            view = inflaterItem.inflate(R.layout.main_layout_schema_e_item, null);
        } else {
            view = inflaterItem.inflate(R.layout.main_layout_schema_e_item_small, null);
        }

        // Both item layouts must contain these two ids; otherwise the lookups return null and the
        // calls below throw NullPointerException.
        BackArrowView imageView = view.findViewById(R.id.layout_f_container10);
        imageView.setContentDescription(schemaItem.getTitle());

        TextView label = view.findViewById(R.id.layout_f_container11);


        ThemeUtils.loadImage(getApplicationContext(), imageView, schemaItem);

        label.setText(schemaItem.getTitle());

        ThemeUtils.applyTextColor(getApplicationContext(), app.getTextColor(), ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor), label);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, label);
        ThemeUtils.applyIconStyle(imageView);
        ThemeUtils.applyBackground(getApplicationContext(), view, schemaItem.getColor(), 7);


        view.setOnClickListener(schemaItem.getClickListener());

        return view;
    }


    private void addLinearItem(SchemaItem item, LinearLayout layout) {
        View view = createItemView(item, true);
        // MATCH_PARENT on both axes lets the tile fill its big-field container, less the equal
        // margin on all four sides.
        LinearLayout.LayoutParams item1LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        item1LayoutParam.setMargins(
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller)
        );
        view.setLayoutParams(item1LayoutParam);
        layout.addView(view);
    }

    private void addGridItem(SchemaItem item, GridLayout layout) {
        View view = createItemView(item, false);
        // An UNDEFINED start with weight 1 on both the row and the column lets the grid place
        // tiles in order and share leftover space evenly among them.
        GridLayout.LayoutParams paramms = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        paramms.setMargins(
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller),
                (int) this.getResources().getDimension(R.dimen.menu_e_item_size_smaller)
        );
        view.setLayoutParams(paramms);
        layout.addView(view);
    }


    @Override
    protected void setupViews() {
        // Zero items fall through to default, where get(0) throws IndexOutOfBoundsException, so at
        // least one item is expected. With three or four items, every small tile goes to
        // layoutEGridLayout2.
        switch (schemaItems.size()) {
            case 1:
                this.addLinearItem(schemaItems.get(0), layoutEBigField1);
                break;
            case 2:
                this.addLinearItem(schemaItems.get(0), layoutEBigField1);
                this.addLinearItem(schemaItems.get(1), layoutEBigField2);
                break;
            case 3:
                this.addLinearItem(schemaItems.get(0), layoutEBigField1);
                this.addLinearItem(schemaItems.get(1), layoutEBigField2);
                this.addGridItem(schemaItems.get(2), layoutEGridLayout2);
                break;
            case 4:
                this.addLinearItem(schemaItems.get(0), layoutEBigField1);
                this.addLinearItem(schemaItems.get(1), layoutEBigField2);
                this.addGridItem(schemaItems.get(2), layoutEGridLayout2);
                this.addGridItem(schemaItems.get(3), layoutEGridLayout2);
                break;
            default:
                this.addLinearItem(schemaItems.get(0), layoutEBigField1);
                this.addLinearItem(schemaItems.get(1), layoutEBigField2);

                // Spread the remaining items over the three grids; every fourth one goes to the middle grid
                int size = 0;
                // size counts the tiles placed since the last forced middle placement; otherwise i
                // % 3 picks the grid. Example with nine items: index 2 goes to layoutEGridLayout1,
                // 3 to layoutEGridLayout2, 4 to layoutEGridLayout3, 5 to layoutEGridLayout2 (which
                // resets size), 6 to layoutEGridLayout2, 7 to layoutEGridLayout3 and 8 to
                // layoutEGridLayout1.
                for (int i = 2; i < schemaItems.size(); i++) {
                    if (size == 3) {
                        this.addGridItem(schemaItems.get(i), layoutEGridLayout2);
                        size = 0;
                    } else {
                        switch (i % 3) {
                            case 1:
                                this.addGridItem(schemaItems.get(i), layoutEGridLayout3);
                                size++;
                                break;
                            case 2:
                                this.addGridItem(schemaItems.get(i), layoutEGridLayout1);
                                size++;
                                break;
                            case 0:
                            default:
                                this.addGridItem(schemaItems.get(i), layoutEGridLayout2);
                                size++;
                                break;
                        }
                    }
                }
                break;
        }
    }

}
