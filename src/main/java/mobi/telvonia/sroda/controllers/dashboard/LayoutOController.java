/*
 * Builds the O dashboard screen: setupViews fills a carousel pager from the settings' carousel
 * items, links a tab indicator, starts a timer that steps the pager, and shows the schema items in
 * a vertical list. The timer and its runnable share currentPage as the next page to show.
 * onDestroyView cancels the timer and detaches the pager adapter before the base teardown.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import shared.app.core.di.AppComponent;

import java.util.Timer;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class LayoutOController extends BaseDashboardController {
    /**
     * Index of the next page to show; only the timer's runnable reads and advances it.
     */
    private Integer currentPage = 0;
    private Timer timer;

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
        return R.layout.main_layout_schema_o;
    }

    @Override
    protected void setupViews() {
        AppSettings settings = AppComponent.getInstance().getSettings();
        // Assumes the host activity is a MainActivity; any other host throws ClassCastException.
        FragmentManager manager = ((MainActivity) this.getActivity()).getMainFragmentManager();
        LayoutOPagerAdapter adapter = new LayoutOPagerAdapter(this, manager, settings);
        viewPager.setAdapter(adapter);
        // Passing true makes the tabs refresh when the adapter's data set changes.
        tabLayout.setupWithViewPager(viewPager, true);


        // Advances the carousel one page every 4 seconds, wrapping back to the start.
        final Handler handler = new Handler();
        final Runnable Update = () -> {
            viewPager.setCurrentItem(currentPage, true);
            // With three pages the runnable shows 0, 1, 2, and at 2 the test 2 >= 2 resets to 0;
            // with zero pages the test 0 >= -1 keeps it at 0.
            if (currentPage >= viewPager.getAdapter().getCount() - 1) {
                currentPage = 0;
            } else {
                ++currentPage;
            }
        };
        timer = new Timer();
        // First run after 500 ms, then every 4000 ms; the task is handed the handler and the
        // runnable.
        timer.schedule(new RotationTimerTask(this, handler, Update), 500, 4000);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The second argument goes to the list adapter unchanged.
        SchemaListAdapter layoutAdapter = new SchemaListAdapter(this.schemaItems, 6);
        recyclerView.setAdapter(layoutAdapter);
    }

    @Override
    protected void onDestroyView(View view) {
        if (viewPager != null) {
            // Stops further runs; this sits inside the viewPager check, which fails once the
            // bindings are cleared.
            timer.cancel();
            // Removing the adapter makes the pager destroy its page fragments before the base
            // class tears down the view.
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }
}
