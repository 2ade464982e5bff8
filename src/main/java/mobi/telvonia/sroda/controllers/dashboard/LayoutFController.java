/*
 * Fills a fixed grid of fourteen dashboard tiles from the inherited schemaItems list. buildSlots
 * pairs each bound container with its icon and label in a fixed order. setupViews then hands out
 * items by position, one per slot, and hides the trailing slots. With fewer than seven items the
 * scroll view swallows every touch, so the grid cannot scroll. buildSlots reads the bound view
 * fields, so the views must be bound before setupViews runs.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.items.LayoutSlot;

public class LayoutFController extends BaseDashboardController
{
	/**
	 * The field numbers do not follow the id suffixes. Where each container sits on screen is set
	 * by the ids here and by the slot order in buildSlots, not by the field names.
	 */
	@BindView (R.id.layout_f_container12) protected LinearLayout container1;
	@BindView (R.id.layout_f_container5) protected LinearLayout container2;
	@BindView (R.id.layout_f_container6) protected LinearLayout container3;
	@BindView (R.id.layout_f_container7) protected LinearLayout container4;
	@BindView (R.id.layout_f_container8) protected LinearLayout container5;
	@BindView (R.id.layout_f_container9) protected LinearLayout container6;
	@BindView (R.id.layout_f_container_blank1) protected LinearLayout container7;
	@BindView (R.id.layout_f_container_blank2) protected LinearLayout container8;
	@BindView (R.id.layout_f_container_blank3) protected LinearLayout container9;
	@BindView (R.id.layout_f_container13) protected LinearLayout container10;
	@BindView (R.id.layout_f_container14) protected LinearLayout container11;
	@BindView (R.id.layout_f_container2) protected LinearLayout container12;
	@BindView (R.id.layout_f_container3) protected LinearLayout container13;
	@BindView (R.id.layout_f_container4) protected LinearLayout container14;

	@BindView (R.id.shadow_view) protected ScrollView scrollViewF;
	@BindView (R.id.menu_item_5) protected BackArrowView calendar;
	@BindView (R.id.menu_item_5_text) protected TextView calendarText;
	@BindView (R.id.menu_item_7) protected BackArrowView exhibits;
	@BindView (R.id.menu_item_7_text) protected TextView exhibitsText;
	@BindView (R.id.menu_item_3) protected BackArrowView news;
	@BindView (R.id.menu_item_3_text) protected TextView newsText;
	@BindView (R.id.menu_item_10_text) protected BackArrowView plan;
	@BindView (R.id.menu_item_2_text) protected TextView planText;
	@BindView (R.id.menu_item_4) protected BackArrowView qr;
	@BindView (R.id.menu_item_4_text) protected TextView qrText;
	@BindView (R.id.menu_item_6) protected BackArrowView socialMedia;
	@BindView (R.id.menu_item_6_text) protected TextView socialMediaText;
	@BindView (org.altbeacon.beacon.R.id.message) protected BackArrowView numberImage;
	@BindView (R.id.mini) protected TextView numberText;
	@BindView (R.id.menu_item_8) protected BackArrowView mapImage;
	@BindView (R.id.menu_item_8_text) protected TextView mapText;
	@BindView (R.id.menu_item_9) protected BackArrowView quizImage;
	@BindView (R.id.menu_item_9_text) protected TextView quizText;
	@BindView (R.id.menu_item_11) protected BackArrowView image10;
	@BindView (R.id.menu_item_11_text) protected TextView text10;
	@BindView (R.id.menu_item_12) protected BackArrowView image11;
	@BindView (R.id.menu_item_12_text) protected TextView text11;
	@BindView (R.id.menu_item_13) protected BackArrowView image12;
	@BindView (R.id.menu_item_13_text) protected TextView text12;
	@BindView (R.id.menu_item_14) protected BackArrowView image13;
	@BindView (R.id.menu_item_14_text) protected TextView text13;
	@BindView (R.id.menu_item_1_linear_selector) protected BackArrowView image14;
	@BindView (R.id.menu_item_2) protected TextView text14;

	/**
	 * The slot at index i receives schemaItems entry i. The list is rebuilt on each setupViews
	 * call.
	 */
	private List<LayoutSlot> slots;

	/**
	 * List order is placement order: the first item goes to container2 with plan, the second to
	 * container7 with mapImage, and so on. Reordering these lines moves items between tiles, and
	 * setupViews never hides the first seven entries.
	 */
	private void buildSlots()
	{
		slots = new ArrayList<>( );
		slots.add( new LayoutSlot( container2, plan, planText ) );
		slots.add( new LayoutSlot( container7, mapImage, mapText ) );
		slots.add( new LayoutSlot( container1, news, newsText ) );
		slots.add( new LayoutSlot( container3, qr, qrText ) );
		slots.add( new LayoutSlot( container6, exhibits, exhibitsText ) );
		slots.add( new LayoutSlot( container5, socialMedia, socialMediaText ) );
		slots.add( new LayoutSlot( container4, calendar, calendarText ) );
		slots.add( new LayoutSlot( container8, quizImage, quizText ) );
		slots.add( new LayoutSlot( container9, numberImage, numberText ) );
		slots.add( new LayoutSlot( container10, image10, text10 ) );
		slots.add( new LayoutSlot( container11, image11, text11 ) );
		slots.add( new LayoutSlot( container12, image12, text12 ) );
		slots.add( new LayoutSlot( container13, image13, text13 ) );
		slots.add( new LayoutSlot( container14, image14, text14 ) );
	}

	@Override
	protected void setupViews( )
	{
		buildSlots( );

		int counter = 0;

		// Items are assigned in list order, and anything past the fourteenth item has no slot and
		// is dropped.
		for( SchemaItem item : schemaItems )
		{
			if( counter == slots.size( ) )
				break;
			slots.get( counter ).setItem( item );
			slots.get( counter ).bindActivity( getActivity( ) );
			counter++;
		}

		// Seven leading slots stay in place when few items arrive. For example, with 5 items
		// counter is 5: slots 0 to 4 hold items, slots 5 and 6 are neither filled nor hidden, and
		// slots 7 to 13 are hidden.
		int firstHidden = 7;
		if( counter < 7 )
		{
			// Consume all touches so the scroll view cannot scroll
			scrollViewF.setOnTouchListener( ( v, event ) -> true );
		}
		else
		{
			// With 7 or more items only the empty slots are hidden. For 10 items, slots 10 to 13
			// are hidden and scrolling stays enabled; for 14 or more the hide loop does not run.
			firstHidden = counter;
		}

		for( int i = firstHidden; i < slots.size( ); i++ )
			slots.get( i ).hide( );
	}

	@Override
	protected int getLayoutId()
	{
		// This layout must contain every id bound above.
		return R.layout.main_layout_schema_f;
	}
}
