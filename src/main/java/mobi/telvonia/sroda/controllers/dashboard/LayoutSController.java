/*
 * Builds the S dashboard screen: setupViews sets a header frame to three fifths of the display
 * height, shows the schema items in a three-column grid, and then asks the server for home data.
 * The request body carries the device token and the language from the settings. The reply goes to
 * a HomeDataCallback that is given this controller.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;

import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;
import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;
import mobi.telvonia.sroda.utils.DeviceIdentity;

public class LayoutSController extends BaseDashboardController {

    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;

    @BindView(R.id.layout_search_linear_layout)
    protected RecyclerView newsRecycler;

    @BindView(R.id.layout_d_table_layout)
    protected FrameLayout layoutDFrameLayout;

    List<NewsItem> newsItems;

    /**
     * Sends a JSON body with two entries, "token" and "lang", each turned into a JSON tree by
     * Gson; enqueue does not wait, so the result comes later through the callback.
     */
    private void requestHomeData() {
        JsonObject homeData = new JsonObject();
        // A new service instance is created on each request.
        ReferenceHolder serverApi = ServiceLocator.createService(ReferenceHolder.class);

        homeData.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(this.getContext()).getToken(this.getContext())));
        homeData.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));

        serverApi.getHomeData(homeData).enqueue(new HomeDataCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_s;
    }

    @Override
    protected void setupViews() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        // Fills the point with the display's width and height in pixels.
        display.getSize(displaySize);
        // The cast requires the frame's parent to be a LinearLayout, otherwise ClassCastException.
        LinearLayout.LayoutParams lpDLayout = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();
        // Multiplying first keeps integer precision: a 2340 px tall display gives 3 * 2340 / 5 =
        // 1404 px.
        lpDLayout.height = 3 * displaySize.y / 5;

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        SchemaListAdapter layoutAdapter = new SchemaListAdapter(this.schemaItems, 4);
        // The grid no longer takes part in nested scrolling, so it does not share scroll gestures
        // with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(layoutAdapter);

        // Sent only after the views are configured; the reply arrives asynchronously.
        requestHomeData();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }
}
