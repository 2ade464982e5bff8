/*
 * Dashboard whose tiles fill a two-column grid, using SchemaListAdapter with item layout type 7.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;

/**
 * Tiles in two columns, in item layout type 7.
 */
public class LayoutJController extends BaseDashboardController {
    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }

    @Override
    protected void setupViews() {
        // Two spans per row: five tiles make three rows, and the last row holds one tile.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new SchemaListAdapter(schemaItems, 7));
    }
}
