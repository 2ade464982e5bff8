/*
 * Shows the schema items in a vertical RecyclerView, grouped four to a row. onViewCreated turns
 * schemaItems into ItemRow objects once the base class has run. setupViews then gives that list to
 * a RowAdapter.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG.RowAdapter;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG.ItemRow;

public class LayoutGController extends BaseDashboardController {
    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    /**
     * Rows of four schema items each. Only the last row can have nulls, in its trailing places.
     */
    private List<ItemRow> rows;

    // groups the schema items into rows of up to four
    private void buildRows() {
        rows = new ArrayList<>();

        for(int i=0;i<schemaItems.size();i++){
            SchemaItem item1 = schemaItems.get(i);
            // Each ++i steps to the next item within one iteration, and the loop's own i++ then
            // moves past the fourth. Example with six items: row one takes 0 to 3, row two takes 4
            // and 5 plus two nulls, then i reaches 8 and the loop ends. An empty list yields no
            // rows.
            SchemaItem item2 = ++i < schemaItems.size() ? schemaItems.get(i) : null;
            SchemaItem item3 = ++i < schemaItems.size() ? schemaItems.get(i) : null;
            SchemaItem item4 = ++i < schemaItems.size() ? schemaItems.get(i) : null;

            rows.add(new ItemRow(item1,item2,item3,item4));
        }

    }

    @Override
    protected void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the rows built in onViewCreated, which is null if onViewCreated has not run.
        RowAdapter rowRecyclerAdapter = new RowAdapter(rows);
        recyclerView.setAdapter(rowRecyclerAdapter);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Must follow super.onViewCreated() because it reads schemaItems.
        buildRows();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }
}
