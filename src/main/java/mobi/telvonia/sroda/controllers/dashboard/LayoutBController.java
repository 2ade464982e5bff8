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

public class LayoutBController extends BaseDashboardController {

    /**
     * Looked up as optional by the binding, so setupViews depends on the layout actually
     * containing this id.
     */
    @BindView(R.id.layout_search_edit_text)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }

    @Override
    protected void setupViews() {
        // Two columns; the false flag given to the adapter is the only setup difference from
        // LayoutAController, which passes true.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SchemaListAdapterAB schemaListAdapter = new SchemaListAdapterAB(schemaItems, false);
        recyclerView.setAdapter(schemaListAdapter);
    }

}
