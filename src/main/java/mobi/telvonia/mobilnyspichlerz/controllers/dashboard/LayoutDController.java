package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.p;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.tabs.TabLayout;

import lib.core.app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.activities.main.MainActivity;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.base.DashboardBaseController;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.model.SchemaPair;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.PairListAdapter;
import mobi.telvonia.mobilnyspichlerz.start_section.data.model.settings.AppSettings;

public class LayoutDController extends DashboardBaseController {

    @BindView(R.id.layout_d_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_d_table_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.layout_d_recyclerview)
    protected RecyclerView layoutDRecyclerView;

    @BindView(R.id.layout_d_frame)
    protected FrameLayout layoutDFrameLayout;

    private List<SchemaPair> pairs;

    // Groups the items two by two; the last pair may have no right item
    private void buildPairs() {
        pairs = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            SchemaItem left = items.get(i);
            SchemaItem right = null;

            // This is the second increment of i in each pass, so the loop steps two items at a
            // time.
            if (++i < items.size()) {
                right = items.get(i);
            }

            pairs.add(new SchemaPair(left, right));
        }
    }

    @Override
    protected void populateLayout() {
        AppSettings s = AppSession.getInstance().getSettings();

        // getActivity() must be a MainActivity here, or the cast throws.
        p manager = ((MainActivity) getActivity()).getPagerFragmentManager();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The frame's parent must be a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();

        // The height comes from the settings item count and a screen of size.x by size.y pixels.
        // For 1080x1920: fewer than 3 items give 1920-540=1380, 3 or 4 give 1920-1080=840, and 5
        // or more give 1920*2/5=768 (integer division).
        if (AppSession.getInstance().getSettings().getItems().size() < 3) {
            params.height = size.y - size.x / 2;
        } else if (AppSession.getInstance().getSettings().getItems().size() < 5) {
            params.height = size.y - size.x;
        } else {
            params.height = size.y * 2 / 5;
        }

        viewPager.setAdapter(new SectionPagerAdapter(this, manager, s));
        tabLayout.setupWithViewPager(viewPager, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutDRecyclerView.setLayoutManager(layoutManager);

        // pairs is filled in prepareData; this line needs that to have run first.
        PairListAdapter adapter = new PairListAdapter(pairs);
        layoutDRecyclerView.setNestedScrollingEnabled(false);
        layoutDRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        buildPairs();
    }

    @Override
    protected void onDestroyView(View view) {
        // The pager adapter is detached before the base class tears down the view. The null check
        // covers a view that was never bound.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_d;
    }

}
