package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.base.DashboardBaseController;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.SchemaAdapter;

/**
 * Vertical list of all schema items through SchemaAdapter. It differs from LayoutHController only
 * in the second constructor argument, 1 here.
 */
public class LayoutIController extends DashboardBaseController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected void populateViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaAdapter schemaAdapter = new SchemaAdapter(schemaItems, 1);
        recyclerView.setAdapter(schemaAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }
}
