/*
 * Uses the shared recycler view layout and fills it once in setupViews. The adapter gets the whole
 * schemaItems list from the base class, with no grouping or filtering.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;

/**
 * Vertical list of all schema items through SchemaListAdapter. It differs from LayoutIController only
 * in the second constructor argument, 0 here.
 */
public class LayoutHController extends BaseDashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected void setupViews() {
        // A LinearLayoutManager stacks the adapter's items in one vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListAdapter schemaAdapter = new SchemaListAdapter(schemaItems, 0);
        recyclerView.setAdapter(schemaAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as LayoutGController and LayoutIController, so all three bind
        // layout_main_recycler_view.
        return R.layout.main_layout_schema_recycler_view;
    }
}
