package mobi.telvonia.sroda.controllers.dashboard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapterAB;

/**
 * Controller for dashboard, lays out schemaItems depending on given layout.
 */

public class LayoutAController extends BaseDashboardController {

    /**
     * Looked up as optional by the binding, so setupViews depends on the layout actually
     * containing this id.
     */
    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_a_schema_recycler_view;
    }

    @Override
    protected void setupViews() {
        // Two columns; the true flag given to the adapter is the only setup difference from
        // LayoutBController, which passes false.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SchemaListAdapterAB schemaListAdapter = new SchemaListAdapterAB(schemaItems, true);
        recyclerView.setAdapter(schemaListAdapter);
    }

}
