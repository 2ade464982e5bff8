/*
 * Builds a dashboard from a swiping pager with tab indicators and a list that shows the schema
 * items two per row. onViewCreated groups schemaItems into pairs. setupViews sizes the pager's
 * frame from the screen size and item count, attaches the pager adapter and hands the pairs to the
 * list adapter. onDestroyView detaches the pager adapter. The host activity must be a
 * MainActivity, because its fragment manager is passed to the pager adapter.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import shared.app.core.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.dashboard.LayoutDPagerAdapter;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaDoubleItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListDoubleAdapter;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class LayoutDController extends BaseDashboardController {

    @BindView(R.id.layout_d_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_d_table_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.layout_d_recyclerview)
    protected RecyclerView layoutDRecyclerView;

    @BindView(R.id.layout_d_frame)
    protected FrameLayout layoutDFrameLayout;

    /**
     * Filled by buildPairs and null until onViewCreated runs.
     */
    private List<SchemaDoubleItem> pairs;

    // Groups the items two by two; the last pair may have no right item
    private void buildPairs() {
        pairs = new ArrayList<>();

        // Together with the loop's i++, the ++i below makes each pass use two items: 5 items give
        // (0,1), (2,3), (4,null), and an empty list gives no pairs.
        for (int i = 0; i < schemaItems.size(); i++) {
            SchemaItem left = schemaItems.get(i);
            SchemaItem right = null;

            if (++i < schemaItems.size()) {
                right = schemaItems.get(i);
            }

            pairs.add(new SchemaDoubleItem(left, right));
        }
    }

    @Override
    protected void setupViews() {
        AppSettings s = AppComponent.getInstance().getSettings();

        FragmentManager manager = ((MainActivity) getActivity()).getMainFragmentManager();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The cast holds only while the frame's parent is a LinearLayout; the height is written
        // straight into the existing params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();

        // The count comes from the settings items, not from schemaItems. On a 1080 by 1920 screen,
        // 2 items give 1920 - 540 = 1380, 4 items give 1920 - 1080 = 840, and 5 or more give 1920
        // * 2 / 5 = 768 pixels.
        if (AppComponent.getInstance().getSettings().getItems().size() < 3) {
            params.height = size.y - size.x / 2;
        } else if (AppComponent.getInstance().getSettings().getItems().size() < 5) {
            params.height = size.y - size.x;
        } else {
            params.height = size.y * 2 / 5;
        }

        viewPager.setAdapter(new LayoutDPagerAdapter(this, manager, s));
        // Passing true rebuilds the tabs whenever the pager adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutDRecyclerView.setLayoutManager(layoutManager);

        // pairs is filled in onViewCreated; this line needs that to have run first.
        SchemaListDoubleAdapter adapter = new SchemaListDoubleAdapter(pairs);
        layoutDRecyclerView.setNestedScrollingEnabled(false);
        layoutDRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        buildPairs();
    }

    @Override
    protected void onDestroyView(View view) {
        // Detaches the adapter, which was built with this controller and the fragment manager,
        // before the base teardown; the null check covers a view whose fields were never bound.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_d;
    }

}
