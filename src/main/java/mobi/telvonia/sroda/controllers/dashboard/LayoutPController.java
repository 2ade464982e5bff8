/*
 * Builds the P dashboard screen: the carousel pager takes its pages from the settings' carousel
 * items and drives a tab indicator, and the schema items are laid out in a three-column vertical
 * staggered grid. Nothing here advances pages on a timer. onDestroyView detaches the pager adapter
 * before handing over to the base class.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import shared.app.core.di.AppComponent;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class LayoutPController extends BaseDashboardController {

    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;

    @BindView(R.id.left_bottom)
    protected ViewPager viewPager;

    @BindView(R.id.layout_j_item_text)
    protected FrameLayout layoutDFrameLayout;

    @BindView(com.daimajia.swipe.R.id.left)
    protected TabLayout tabLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_m;
    }

    @Override
    protected void setupViews() {
        AppSettings settings = AppComponent.getInstance().getSettings();
        // The cast requires the host activity to be a MainActivity, otherwise ClassCastException.
        FragmentManager manager = ((MainActivity) this.getActivity()).getMainFragmentManager();
        LayoutPPagerAdapter adapter = new LayoutPPagerAdapter(this, manager, settings);
        viewPager.setAdapter(adapter);
        // true keeps the tabs refreshed whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        // Three columns that fill downwards, each column taking its own height from its items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The second argument is passed to the list adapter as is.
        SchemaListAdapter layoutAdapter = new SchemaListAdapter(this.schemaItems, 4);
        recyclerView.setAdapter(layoutAdapter);
    }

    @Override
    protected void onDestroyView(View view) {
        if (viewPager != null) {
            // Detaching makes the pager destroy its pages; the null check skips this once the
            // bindings have been cleared.
            viewPager.setAdapter(null);
        }

        super.onDestroyView(view);
    }
}
