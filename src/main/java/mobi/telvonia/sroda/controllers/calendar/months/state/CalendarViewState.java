/*
 * Plain holder for the calendar's day map and the chosen day's list, kept while the screen's view
 * is recreated. apply does nothing, so whatever reads these getters has to put the values back
 * into the presenter itself.
 */
package mobi.telvonia.sroda.controllers.calendar.months.state;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import java.util.HashMap;
import java.util.List;

import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.controllers.calendar.months.CalendarView;

/**
 * The calendar's events by day and the events of the chosen day, kept for a new view of the
 * screen.
 */
public class CalendarViewState implements ViewState<CalendarView> {
  private HashMap<Long, List<CalendarDetail>> days;
  private List<CalendarDetail> events;

  public HashMap<Long, List<CalendarDetail>> getDays() {
    return days;
  }

  public void setDays(HashMap<Long, List<CalendarDetail>> days) {
    this.days = days;
  }

  public List<CalendarDetail> getEvents() {
    return events;
  }

  public void setEvents(List<CalendarDetail> events) {
    this.events = events;
  }

  /**
   * Draws nothing into the view on its own.
   */
  @Override
  public void apply(CalendarView view, boolean retained) {
  }
}
