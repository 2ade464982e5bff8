/*
 * Connects LayoutFController to its inflated views and releases them again. The constructor looks
 * up, by id inside source, the controller's fourteen containers, its scroll view and its fourteen
 * icon-and-text pairs. It writes them straight into the controller's protected fields, which this
 * class can reach because it sits in the same package. unbind reverses this by nulling the same
 * fields and succeeds only once per instance. The ids here must match the @BindView annotations on
 * the controller, since this class performs the assignment and does not read the annotations.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

public class LayoutFController_ViewBinding implements Unbinder {
    /**
     * The controller being filled. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private LayoutFController target;

    /**
     * source is the root view to search, and every id must lie inside it.
     * Utils.findRequiredViewAsType throws IllegalStateException when a view is missing or of
     * another type. A layout lacking any one of these ids therefore stops the constructor at that
     * line and leaves every later field unset.
     */
    public LayoutFController_ViewBinding(LayoutFController target, View source) {
        this.target = target;

        // The quoted description names the field in the error message; keep it in step with the
        // field name when renaming.
        target.container1 = Utils.findRequiredViewAsType(source, R.id.layout_f_container1, "field 'container1'", LinearLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.layout_f_container2, "field 'container2'", LinearLayout.class);
        target.container3 = Utils.findRequiredViewAsType(source, R.id.layout_f_container3, "field 'container3'", LinearLayout.class);
        target.container4 = Utils.findRequiredViewAsType(source, R.id.layout_f_container4, "field 'container4'", LinearLayout.class);
        target.container5 = Utils.findRequiredViewAsType(source, R.id.layout_f_container5, "field 'container5'", LinearLayout.class);
        target.container6 = Utils.findRequiredViewAsType(source, R.id.layout_f_container6, "field 'container6'", LinearLayout.class);
        target.container7 = Utils.findRequiredViewAsType(source, R.id.layout_f_container7, "field 'container7'", LinearLayout.class);
        target.container8 = Utils.findRequiredViewAsType(source, R.id.layout_f_container8, "field 'container8'", LinearLayout.class);
        target.container9 = Utils.findRequiredViewAsType(source, R.id.layout_f_container9, "field 'container9'", LinearLayout.class);
        target.container10 = Utils.findRequiredViewAsType(source, R.id.layout_f_container10, "field 'container10'", LinearLayout.class);
        target.container11 = Utils.findRequiredViewAsType(source, R.id.layout_f_container11, "field 'container11'", LinearLayout.class);
        target.container12 = Utils.findRequiredViewAsType(source, R.id.layout_f_container12, "field 'container12'", LinearLayout.class);
        target.container13 = Utils.findRequiredViewAsType(source, R.id.layout_f_container13, "field 'container13'", LinearLayout.class);
        target.container14 = Utils.findRequiredViewAsType(source, R.id.layout_f_container14, "field 'container14'", LinearLayout.class);

        // setupViews needs this view to block scrolling. It must be a ScrollView or a subclass,
        // because the cast is checked.
        target.scrollViewF = Utils.findRequiredViewAsType(source, R.id.scroll_view_f, "field 'scrollViewF'", ScrollView.class);

        // Pairs are grouped by field, not by id order: calendar takes menu_item_4, news takes
        // menu_item_2 and plan takes menu_item_1, exactly as in the controller's annotations.
        // Icons must be BackArrowView and labels TextView.
        target.calendar = Utils.findRequiredViewAsType(source, R.id.menu_item_4, "field 'calendar'", BackArrowView.class);
        target.calendarText = Utils.findRequiredViewAsType(source, R.id.menu_item_4_text, "field 'calendarText'", TextView.class);
        target.exhibits = Utils.findRequiredViewAsType(source, R.id.menu_item_6, "field 'exhibits'", BackArrowView.class);
        target.exhibitsText = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'exhibitsText'", TextView.class);
        target.news = Utils.findRequiredViewAsType(source, R.id.menu_item_2, "field 'news'", BackArrowView.class);
        target.newsText = Utils.findRequiredViewAsType(source, R.id.menu_item_2_text, "field 'newsText'", TextView.class);
        target.plan = Utils.findRequiredViewAsType(source, R.id.menu_item_1, "field 'plan'", BackArrowView.class);
        target.planText = Utils.findRequiredViewAsType(source, R.id.menu_item_1_text, "field 'planText'", TextView.class);
        target.qr = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'qr'", BackArrowView.class);
        target.qrText = Utils.findRequiredViewAsType(source, R.id.menu_item_3_text, "field 'qrText'", TextView.class);
        target.socialMedia = Utils.findRequiredViewAsType(source, R.id.menu_item_5, "field 'socialMedia'", BackArrowView.class);
        target.socialMediaText = Utils.findRequiredViewAsType(source, R.id.menu_item_5_text, "field 'socialMediaText'", TextView.class);
        target.numberImage = Utils.findRequiredViewAsType(source, R.id.menu_item_9, "field 'numberImage'", BackArrowView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.menu_item_9_text, "field 'numberText'", TextView.class);
        target.mapImage = Utils.findRequiredViewAsType(source, R.id.menu_item_7, "field 'mapImage'", BackArrowView.class);
        target.mapText = Utils.findRequiredViewAsType(source, R.id.menu_item_7_text, "field 'mapText'", TextView.class);
        target.quizImage = Utils.findRequiredViewAsType(source, R.id.menu_item_8, "field 'quizImage'", BackArrowView.class);
        target.quizText = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'quizText'", TextView.class);

        // Slots ten to fourteen use the plain names imageN and textN, and their ids follow the
        // same menu_item_N and menu_item_N_text pattern.
        target.image10 = Utils.findRequiredViewAsType(source, R.id.menu_item_10, "field 'image10'", BackArrowView.class);
        target.text10 = Utils.findRequiredViewAsType(source, R.id.menu_item_10_text, "field 'text10'", TextView.class);

        target.image11 = Utils.findRequiredViewAsType(source, R.id.menu_item_11, "field 'image11'", BackArrowView.class);
        target.text11 = Utils.findRequiredViewAsType(source, R.id.menu_item_11_text, "field 'text11'", TextView.class);

        target.image12 = Utils.findRequiredViewAsType(source, R.id.menu_item_12, "field 'image12'", BackArrowView.class);
        target.text12 = Utils.findRequiredViewAsType(source, R.id.menu_item_12_text, "field 'text12'", TextView.class);

        target.image13 = Utils.findRequiredViewAsType(source, R.id.menu_item_13, "field 'image13'", BackArrowView.class);
        target.text13 = Utils.findRequiredViewAsType(source, R.id.menu_item_13_text, "field 'text13'", TextView.class);

        target.image14 = Utils.findRequiredViewAsType(source, R.id.menu_item_14, "field 'image14'", BackArrowView.class);
        target.text14 = Utils.findRequiredViewAsType(source, R.id.menu_item_14_text, "field 'text14'", TextView.class);


    }

    /**
     * Sets every field the constructor assigned back to null. The controller's private items list
     * is outside this class's reach and keeps its LayoutSlot objects.
     */
    @Override
    public void unbind() {
        LayoutFController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches every later call.
        this.target = null;

        // Nulls the same 43 fields the constructor sets; a field added to one list must be added
        // to the other.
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
