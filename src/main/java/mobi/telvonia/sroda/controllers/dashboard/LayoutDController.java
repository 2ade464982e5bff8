/*
 * Builds a dashboard with a tabbed pager on top and a list of paired menu items below it.
 * onViewCreated groups schemaItems into pairs. setupViews sizes the pager's frame from the screen
 * size and the settings' item count, attaches LayoutDPagerAdapter with a TabLayout indicator, and
 * hands the pairs to SchemaListDoubleAdapter. The pager's adapter is detached again when the view
 * is destroyed.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import shared.app.core.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListDoubleAdapter;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaDoubleItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class LayoutDController extends BaseDashboardController {

    @BindView(R.id.layout_e_grid_1)
    protected ViewPager viewPager;
    @BindView(R.id.layout_e_big_field_2)
    protected TabLayout tabLayout;
    @BindView(R.id.layout_e_big_field_1)
    protected RecyclerView layoutDRecyclerView;
    @BindView(R.id.layout_d_table_layout)
    protected FrameLayout layoutDFrameLayout;

    /**
     * Pairs of schema items shown in the list; groupItemsIntoPairs replaces this with a new list
     * each time it runs.
     */
    private List<SchemaDoubleItem> items;


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_d;
    }

    /**
     * Create new list of double Menu compounding small menu items
     */
    private void groupItemsIntoPairs() {
        // The loop advances i twice per pass, once in the body and once in the header. Example:
        // five items give the pairs (0,1), (2,3) and (4,null), and an empty list gives no pairs.
        items = new ArrayList<>();
        for (int i = 0; i < schemaItems.size(); i++) {
            SchemaItem element = schemaItems.get(i);
            SchemaItem doubleNextElement = null;
            i++;
            if (i < schemaItems.size()) {
                doubleNextElement = schemaItems.get(i);
            }
            items.add(new SchemaDoubleItem(element, doubleNextElement));
        }
    }

    @Override
    protected void setupViews() {
        AppSettings app = AppComponent.getInstance().getSettings();

        // The hosting activity must be a MainActivity, otherwise this cast throws
        // ClassCastException.
        FragmentManager manager = ((MainActivity)getActivity()).getMainFragmentManager();


        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The pager height depends on how many entries the settings hold
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();
        // The frame's params must be LinearLayout.LayoutParams, so its parent has to be a
        // LinearLayout. Example on a 1080×1920 screen: fewer than three entries give 1920 − 540 =
        // 1380 px, three or four give 1920 − 1080 = 840 px, and five or more give 1920 × 2 / 5 =
        // 768 px.
        if(AppComponent.getInstance().getSettings().getItems().size() < 3) {
            layoutParam.height = size.y - size.x / 2;
        } else if(AppComponent.getInstance().getSettings().getItems().size() < 5) {
            layoutParam.height = size.y - size.x;
        } else {
            layoutParam.height = (size.y * 2) / 5;
        }

        viewPager.setAdapter(new LayoutDPagerAdapter(this, manager, app));
        // Passing true makes the tabs rebuild whenever the adapter's data set changes.
        tabLayout.setupWithViewPager(viewPager, true);

        layoutDRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListDoubleAdapter menuItemsDoubleAdapter = new SchemaListDoubleAdapter(items);
        // Nested scrolling is turned off, so the list does not join nested scrolls with its
        // parents.
        layoutDRecyclerView.setNestedScrollingEnabled(false);
        layoutDRecyclerView.setAdapter(menuItemsDoubleAdapter);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Pairs are built after super.onViewCreated and must exist before setupViews hands them to
        // the adapter.
        groupItemsIntoPairs();
    }


    @Override
    protected void onDestroyView(View view) {
        // Runs before super so the adapter is detached while the field still holds the pager; the
        // null check skips this when the field is already null.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }


}
