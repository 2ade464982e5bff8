/*
 * Connects LayoutFController's view fields to views found in an inflated layout and later
 * disconnects them. The constructor looks up each id under source and assigns the result to the
 * matching field on the target. unbind sets every one of those fields back to null and succeeds
 * only once. The target reference also records whether unbinding has already happened.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

public class LayoutFController_ViewBinding implements Unbinder
{
	/**
	 * Non-null from construction until unbind and null afterwards, which is how unbind detects a
	 * second call.
	 */
	private LayoutFController target;

	/**
	 * source is the root view holding the layout. Each lookup throws if the id is absent or the
	 * view is of another class, and the quoted field name appears in the message. The assignments
	 * run one after another, so fields assigned before a failing lookup stay set.
	 */
	public LayoutFController_ViewBinding( LayoutFController target, View source )
	{
		this.target = target;

		// Container field numbers differ from the id suffixes: container1 comes from
		// layout_f_container12, container2 from layout_f_container5, and container7 to container9
		// from the blank ids. Changing an id here changes which tile LayoutFController's slot
		// order fills.
		target.container1 = Utils.findRequiredViewAsType( source, R.id.layout_f_container12, "field 'container1'", LinearLayout.class );
		target.container2 = Utils.findRequiredViewAsType( source, R.id.layout_f_container5, "field 'container2'", LinearLayout.class );
		target.container3 = Utils.findRequiredViewAsType( source, R.id.layout_f_container6, "field 'container3'", LinearLayout.class );
		target.container4 = Utils.findRequiredViewAsType( source, R.id.layout_f_container7, "field 'container4'", LinearLayout.class );
		target.container5 = Utils.findRequiredViewAsType( source, R.id.layout_f_container8, "field 'container5'", LinearLayout.class );
		target.container6 = Utils.findRequiredViewAsType( source, R.id.layout_f_container9, "field 'container6'", LinearLayout.class );
		target.container7 = Utils.findRequiredViewAsType( source, R.id.layout_f_container_blank1, "field 'container7'", LinearLayout.class );
		target.container8 = Utils.findRequiredViewAsType( source, R.id.layout_f_container_blank2, "field 'container8'", LinearLayout.class );
		target.container9 = Utils.findRequiredViewAsType( source, R.id.layout_f_container_blank3, "field 'container9'", LinearLayout.class );
		target.container10 = Utils.findRequiredViewAsType( source, R.id.layout_f_container13, "field 'container10'", LinearLayout.class );
		target.container11 = Utils.findRequiredViewAsType( source, R.id.layout_f_container14, "field 'container11'", LinearLayout.class );
		target.container12 = Utils.findRequiredViewAsType( source, R.id.layout_f_container2, "field 'container12'", LinearLayout.class );
		target.container13 = Utils.findRequiredViewAsType( source, R.id.layout_f_container3, "field 'container13'", LinearLayout.class );
		target.container14 = Utils.findRequiredViewAsType( source, R.id.layout_f_container4, "field 'container14'", LinearLayout.class );

		// scrollViewF is the view whose touches LayoutFController swallows when it has fewer than
		// seven items.
		target.scrollViewF = Utils.findRequiredViewAsType( source, R.id.shadow_view, "field 'scrollViewF'", ScrollView.class );
		// Icon views are looked up as BackArrowView and label views as TextView. A layout view of
		// any other class makes the lookup throw.
		target.calendar = Utils.findRequiredViewAsType( source, R.id.menu_item_5, "field 'calendar'", BackArrowView.class );
		target.calendarText = Utils.findRequiredViewAsType( source, R.id.menu_item_5_text, "field 'calendarText'", TextView.class );
		target.exhibits = Utils.findRequiredViewAsType( source, R.id.menu_item_7, "field 'exhibits'", BackArrowView.class );
		target.exhibitsText = Utils.findRequiredViewAsType( source, R.id.menu_item_7_text, "field 'exhibitsText'", TextView.class );
		target.news = Utils.findRequiredViewAsType( source, R.id.menu_item_3, "field 'news'", BackArrowView.class );
		target.newsText = Utils.findRequiredViewAsType( source, R.id.menu_item_3_text, "field 'newsText'", TextView.class );
		target.plan = Utils.findRequiredViewAsType( source, R.id.menu_item_10_text, "field 'plan'", BackArrowView.class );
		target.planText = Utils.findRequiredViewAsType( source, R.id.menu_item_2_text, "field 'planText'", TextView.class );
		target.qr = Utils.findRequiredViewAsType( source, R.id.menu_item_4, "field 'qr'", BackArrowView.class );
		target.qrText = Utils.findRequiredViewAsType( source, R.id.menu_item_4_text, "field 'qrText'", TextView.class );
		target.socialMedia = Utils.findRequiredViewAsType( source, R.id.menu_item_6, "field 'socialMedia'", BackArrowView.class );
		target.socialMediaText = Utils.findRequiredViewAsType( source, R.id.menu_item_6_text, "field 'socialMediaText'", TextView.class );
		// This id constant comes from the org.altbeacon.beacon R class rather than the app's own
		// R, so the view in the layout must carry that id.
		target.numberImage = Utils.findRequiredViewAsType( source, org.altbeacon.beacon.R.id.message, "field 'numberImage'", BackArrowView.class );
		target.numberText = Utils.findRequiredViewAsType( source, R.id.mini, "field 'numberText'", TextView.class );
		target.mapImage = Utils.findRequiredViewAsType( source, R.id.menu_item_8, "field 'mapImage'", BackArrowView.class );
		target.mapText = Utils.findRequiredViewAsType( source, R.id.menu_item_8_text, "field 'mapText'", TextView.class );
		target.quizImage = Utils.findRequiredViewAsType( source, R.id.menu_item_9, "field 'quizImage'", BackArrowView.class );
		target.quizText = Utils.findRequiredViewAsType( source, R.id.menu_item_9_text, "field 'quizText'", TextView.class );
		// image10 to image14 and text10 to text14 fill the last five slots in LayoutFController.
		// image14 and text14 use ids that do not follow the menu_item numbering of the other
		// pairs.
		target.image10 = Utils.findRequiredViewAsType( source, R.id.menu_item_11, "field 'image10'", BackArrowView.class );
		target.text10 = Utils.findRequiredViewAsType( source, R.id.menu_item_11_text, "field 'text10'", TextView.class );
		target.image11 = Utils.findRequiredViewAsType( source, R.id.menu_item_12, "field 'image11'", BackArrowView.class );
		target.text11 = Utils.findRequiredViewAsType( source, R.id.menu_item_12_text, "field 'text11'", TextView.class );
		target.image12 = Utils.findRequiredViewAsType( source, R.id.menu_item_13, "field 'image12'", BackArrowView.class );
		target.text12 = Utils.findRequiredViewAsType( source, R.id.menu_item_13_text, "field 'text12'", TextView.class );
		target.image13 = Utils.findRequiredViewAsType( source, R.id.menu_item_14, "field 'image13'", BackArrowView.class );
		target.text13 = Utils.findRequiredViewAsType( source, R.id.menu_item_14_text, "field 'text13'", TextView.class );
		target.image14 = Utils.findRequiredViewAsType( source, R.id.menu_item_1_linear_selector, "field 'image14'", BackArrowView.class );
		target.text14 = Utils.findRequiredViewAsType( source, R.id.menu_item_2, "field 'text14'", TextView.class );
	}

	@Override
	public void unbind( )
	{
		LayoutFController target = this.target;
		// A second call finds target already null and throws, so each binding may be unbound at
		// most once.
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		// Any code in LayoutFController that reads these fields after unbind, such as buildSlots,
		// sees null.
		target.container1 = null;
		target.container2 = null;
		target.container3 = null;
		target.container4 = null;
		target.container5 = null;
		target.container6 = null;
		target.container7 = null;
		target.container8 = null;
		target.container9 = null;
		target.container10 = null;
		target.container11 = null;
		target.container12 = null;
		target.container13 = null;
		target.container14 = null;

		// The scroll view and the icon and label pairs are cleared the same way, one field for
		// each lookup in the constructor.
		target.scrollViewF = null;
		target.calendar = null;
		target.calendarText = null;
		target.exhibits = null;
		target.exhibitsText = null;
		target.news = null;
		target.newsText = null;
		target.plan = null;
		target.planText = null;
		target.qr = null;
		target.qrText = null;
		target.socialMedia = null;
		target.socialMediaText = null;
		target.numberImage = null;
		target.numberText = null;
		target.mapImage = null;
		target.mapText = null;
		target.quizImage = null;
		target.quizText = null;
		target.image10 = null;
		target.text10 = null;
		target.image11 = null;
		target.text11 = null;
		target.image12 = null;
		target.text12 = null;
		target.image13 = null;
		target.text13 = null;
		target.image14 = null;
		target.text14 = null;
	}
}
