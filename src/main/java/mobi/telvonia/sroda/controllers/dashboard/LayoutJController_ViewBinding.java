/*
 * Binding for LayoutJController. The constructor sets recyclerView from the layout, and unbind
 * nulls it and forgets the target, so the controller keeps no view after destruction.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

/**
 * Binds recyclerView from layout_search_edit_text. The view must be a RecyclerView, or the
 * constructor throws. A second unbind throws.
 */
public class LayoutJController_ViewBinding implements Unbinder
{
	private LayoutJController target;

	public LayoutJController_ViewBinding( LayoutJController target, View source )
	{
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType( source, R.id.layout_search_edit_text, "field 'recyclerView'", RecyclerView.class );
	}

	@Override
	public void unbind( )
	{
		LayoutJController target = this.target;
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		// The target is cleared before the field, so the null check above marks this object as
		// spent.
		this.target = null;

		target.recyclerView = null;
	}
}
