/*
 * Lists the inherited schemaItems in a vertical RecyclerView through SchemaListAdapter, using the
 * same layout resource as LayoutIController.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.SchemaListAdapter;

public class LayoutHController extends BaseDashboardController
{
	@BindView (R.id.layout_search_edit_text) protected RecyclerView recyclerView;

	@Override
	protected void setupViews( )
	{
		recyclerView.setLayoutManager( new LinearLayoutManager( getContext( ) ) );
		// The adapter gets the schemaItems list with 0 as its second argument. LayoutIController
		// is identical except that it passes 1.
		SchemaListAdapter adapter = new SchemaListAdapter( schemaItems, 0 );
		recyclerView.setAdapter( adapter );
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.main_layout_schema_recycler_view;
	}
}
