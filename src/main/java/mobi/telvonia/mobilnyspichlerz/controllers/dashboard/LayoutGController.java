package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.base.DashboardBaseController;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.layoutG.RowRecyclerAdapter;
import mobi.telvonia.mobilnyspichlerz.controllers.dashboard.layout_schemas.layoutG.SchemaRowItem;

/**
 * Shows schema items as rows of up to four in a vertical RecyclerView.
 */
public class LayoutGController extends DashboardBaseController {
    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    private List<SchemaRowItem> rows;

    // groups the schema items into rows of up to four
    private void buildRows() {
        rows = new ArrayList<>();

        // The three ++i plus the loop's i++ advance four per row, and a short tail is padded with
        // null. Example: six items give rows [0, 1, 2, 3] and [4, 5, null, null]. No items give no
        // rows.
        for(int i=0;i<schemaItems.size();i++){
            SchemaItem item1 = schemaItems.get(i);
            SchemaItem item2 = ++i < schemaItems.size() ? schemaItems.get(i) : null;
            SchemaItem item3 = ++i < schemaItems.size() ? schemaItems.get(i) : null;
            SchemaItem item4 = ++i < schemaItems.size() ? schemaItems.get(i) : null;

            rows.add(new SchemaRowItem(item1,item2,item3,item4));
        }

    }

    @Override
    protected void populateViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the rows built in initData, which is null if initData has not run.
        RowRecyclerAdapter rowRecyclerAdapter = new RowRecyclerAdapter(rows);
        recyclerView.setAdapter(rowRecyclerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must follow super.initData() because it reads schemaItems.
        buildRows();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }
}
