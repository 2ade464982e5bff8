/*
 * Binds CalendarController's views and handlers in ButterKnife's generated form. The constructor
 * looks up each required view by id, casts it to its field type, and attaches listeners that
 * forward to the controller's handler methods. unbind nulls the controller's fields and then
 * detaches those listeners through its own view references.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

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

public class CalendarController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CalendarController target;

  /**
   * Kept only so unbind can remove the listeners after the controller's fields are nulled.
   */
  private View spinnerView;
  private View incButtonSvgView;
  private View decButtonSvgView;
  private View decButtonView;
  private View incButtonView;

  public CalendarController_ViewBinding(final CalendarController target, View source) {
    this.target = target;

    View view;
    // The quoted text goes into ButterKnife's error when the layout lacks this id.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.constantLayout = Utils.findRequiredView(source, R.id.constantLayout, "field 'constantLayout'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MonthCalendarView.class);
    // The spinner's selection listener calls onSpinnerItemSelected with the picked position.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onSpinnerItemSelected'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", MonthSpinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new SpinnerSelectionListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.incButtonSVG, "field 'incButtonSVG' and method 'onIncButtonClickSVG'");
    target.incButtonSVG = Utils.castView(view, R.id.incButtonSVG, "field 'incButtonSVG'", BackArrowView.class);
    incButtonSvgView = view;
    view.setOnClickListener(new IncButtonSvgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.decButtonSVG, "field 'dscButtonSVG' and method 'onDecButtonClickSVG'");
    target.dscButtonSVG = Utils.castView(view, R.id.decButtonSVG, "field 'dscButtonSVG'", BackArrowView.class);
    decButtonSvgView = view;
    view.setOnClickListener(new DecButtonSvgClickListener(this, target));
    // The text arrow buttons have no field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.decButton, "method 'onDecButtonClick'");
    decButtonView = view;
    view.setOnClickListener(new DecButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.incButton, "method 'onIncButtonClick'");
    incButtonView = view;
    view.setOnClickListener(new IncButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    CalendarController target = this.target;
    // A second unbind throws instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    decButtonSvgView.setOnClickListener(null);
    decButtonSvgView = null;
    decButtonView.setOnClickListener(null);
    decButtonView = null;
    incButtonView.setOnClickListener(null);
    incButtonView = null;
  }
}
