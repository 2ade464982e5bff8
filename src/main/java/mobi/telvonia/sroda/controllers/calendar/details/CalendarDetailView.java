/*
 * Conductor screen for one calendar event, opened from the calendar's event list. It inflates the
 * shared details layout, binds its views, and builds a presenter and a typed view state. The base
 * details controller runs the load and render cycle.
 */
package mobi.telvonia.sroda.controllers.calendar.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.common.services.ServiceLocator;

import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetailViewState;

/**
 * One event of the calendar: title, dates and hours, HTML text and media pager, from the server.
 */
public class CalendarDetailView extends BaseDetailsController<CalendarDetailViewState, CalendarDetailView, CalendarDetailPresenter, CalendarDetail> {

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_item_details, container, false);
    // Binds this controller's annotated fields to the new layout before the view is handed back.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public CalendarDetailPresenter createPresenter() {
    // The data source comes from the service locator. itemId is the id given through setItemId
    // before the controller is pushed, as the calendar list does with the event's id.
    return new CalendarDetailPresenter(ServiceLocator.createService(ReferenceHolder.class), itemId);
  }

  @Override
  public CalendarDetailViewState createViewState() {
    // The item class is handed to the base state so it can hold a CalendarDetail.
    return new CalendarDetailViewState(CalendarDetail.class);
  }
}
