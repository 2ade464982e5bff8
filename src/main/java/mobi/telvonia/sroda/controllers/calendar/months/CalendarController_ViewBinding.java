/*
 * Connects CalendarController's @BindView fields and its click and selection handlers to views
 * found in the inflated layout, and undoes both in unbind. The constructor looks up each id in
 * source and stores the view in the target's field. It also keeps its own reference to every view
 * that got a listener, so unbind can detach them later.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.AppBarLayout;

import core.app.base.ui.widget.BackArrowView;
import lib.app.core.ui.widgets.MonthCalendarView;

import mobi.telvonia.sroda.views.MonthSpinner;

public class CalendarController_ViewBinding implements Unbinder
{
    private CalendarController target;

    private View spinnerView;

    private View incButtonSvgView;

    private View dscButtonSvgView;

    private View decButtonView;

    private View incButtonView;

    public CalendarController_ViewBinding(final CalendarController target, View source)
    {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field or method when the id
        // is missing, and castView also throws when the view has the wrong type.
        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.audio_floating_button, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.unchecked, "field 'toolbar'", Toolbar.class);
        target.constantLayout = Utils.findRequiredView(source, R.id.contact, "field 'constantLayout'");
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.campaign_divider, "field 'calendarView'", MonthCalendarView.class);
        view = Utils.findRequiredView(source, R.id.stamps_color_container1, "field 'spinner' and method 'onSpinnerItemSelected'");
        target.spinner = Utils.castView(view, R.id.stamps_color_container1, "field 'spinner'", MonthSpinner.class);
        // Kept so that unbind can remove this selection listener.
        spinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new SpinnerSelectionListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.route_alert_container, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.input_btn, "field 'incButtonSVG' and method 'onIncButtonClickSVG'");
        target.incButtonSVG = Utils.castView(view, R.id.input_btn, "field 'incButtonSVG'", BackArrowView.class);
        incButtonSvgView = view;
        view.setOnClickListener(new IncSvgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.decor_content_parent, "field 'dscButtonSVG' and method 'onDecButtonClickSVG'");
        target.dscButtonSVG = Utils.castView(view, R.id.decor_content_parent, "field 'dscButtonSVG'", BackArrowView.class);
        dscButtonSvgView = view;
        view.setOnClickListener(new DecSvgClickListener(this, target));
        // These two views have handlers but no field in the controller, so only this binding holds
        // them.
        view = Utils.findRequiredView(source, R.id.decelerateAndComplete, "method 'onDecButtonClick'");
        decButtonView = view;
        view.setOnClickListener(new DecClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.info, "method 'onIncButtonClick'");
        incButtonView = view;
        view.setOnClickListener(new IncClickListener(this, target));
    }

    /**
     * Can run only once: a second call throws because target is already null. Nulling the
     * controller's fields makes its null checks on recyclerView, constantLayout and the arrow
     * views skip work afterwards. Clearing the listeners drops the views' references to the
     * controller.
     */
    @Override
    public void unbind()
    {
        CalendarController target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.constantLayout = null;
        target.calendarView = null;
        target.spinner = null;
        target.recyclerView = null;
        target.incButtonSVG = null;
        target.dscButtonSVG = null;

        ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
        spinnerView = null;
        incButtonSvgView.setOnClickListener(null);
        incButtonSvgView = null;
        dscButtonSvgView.setOnClickListener(null);
        dscButtonSvgView = null;
        decButtonView.setOnClickListener(null);
        decButtonView = null;
        incButtonView.setOnClickListener(null);
        incButtonView = null;
    }
}
