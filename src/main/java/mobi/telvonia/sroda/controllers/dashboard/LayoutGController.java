/*
 * Shows the schema items in a vertical RecyclerView, grouped into ItemRow objects of four
 * positions padded with null. onViewCreated builds the rows after the base setup, and setupViews
 * wraps them in a RowAdapter.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG.ItemRow;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG.RowAdapter;

public class LayoutGController extends BaseDashboardController
{
	@BindView (R.id.layout_search_edit_text) protected RecyclerView recyclerView;

	/**
	 * Stays null until buildRows runs, and setupViews passes it to RowAdapter as it stands.
	 */
	private List<ItemRow> rows;

	private void buildRows( )
	{
		rows = new ArrayList<>( );

		// Group the items into rows of up to four
		for( int i = 0; i < schemaItems.size( ); i++ )
		{
			// i advances four times per row: here, twice more below, and once in the for header.
			// With 6 items, row one holds items 0 to 3 and row two holds 4 and 5 plus two nulls; i
			// then reaches 8 and the loop ends. An empty list gives no rows.
			SchemaItem item1 = schemaItems.get( i++ );
			SchemaItem item2 = i < schemaItems.size( ) ? schemaItems.get( i ) : null;
			SchemaItem item3 = ++i < schemaItems.size( ) ? schemaItems.get( i ) : null;
			SchemaItem item4 = ++i < schemaItems.size( ) ? schemaItems.get( i ) : null;

			rows.add( new ItemRow( item1, item2, item3, item4 ) );
		}
	}

	@Override
	protected void setupViews( )
	{
		recyclerView.setLayoutManager( new LinearLayoutManager( getContext( ) ) );
		RowAdapter adapter = new RowAdapter( rows );
		recyclerView.setAdapter( adapter );
	}

	@Override
	protected void onViewCreated( )
	{
		super.onViewCreated( );
		buildRows( );
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.main_layout_schema_recycler_view;
	}
}
