/*
 * Shared screen for the carousel-and-list dashboards. setupViews gives the ViewPager the adapter a
 * subclass builds, links the tabs to it and fills a vertical RecyclerView with the tiles from
 * BaseDashboardController. Subclasses choose only the pager adapter and the tile layout type.
 * onDestroyView detaches the pager adapter when the view goes.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;

/**
 * Layouts K to N: the carousel of the settings' pictures above a list of tiles in the layout's
 * item layout type.
 */
public abstract class CarouselListController extends BaseDashboardController {
    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;
    @BindView(R.id.left_bottom)
    protected ViewPager viewPager;
    @BindView(R.id.layout_j_item_text)
    protected FrameLayout layoutDFrameLayout;
    @BindView(com.daimajia.swipe.R.id.left)
    protected TabLayout tabLayout;

    /**
     * Called by setupViews with the host activity's main fragment manager.
     */
    protected abstract PagerAdapter createPagerAdapter(FragmentManager manager);

    /**
     * The SchemaListAdapter item layout type of the tiles.
     */
    protected abstract int getItemLayoutType();

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_o;
    }

    @Override
    protected void setupViews() {
        // The host must be MainActivity, or this cast throws ClassCastException.
        viewPager.setAdapter(createPagerAdapter(((MainActivity) this.getActivity()).getMainFragmentManager()));
        // Passing true makes the tabs rebuild whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // schemaItems is already set by BaseDashboardController.onViewBound before it calls
        // setupViews.
        recyclerView.setAdapter(new SchemaListAdapter(this.schemaItems, getItemLayoutType()));
    }

    @Override
    protected void onDestroyView(View view) {
        // Skips the call when the pager was never bound. Clearing the adapter lets the pager drop
        // its pages before the view is torn down.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }
}
