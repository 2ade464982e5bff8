/*
 * Details view state for a calendar event: it only fixes BaseDetailsViewState's type arguments to
 * CalendarDetailView and CalendarEvent and passes the class object up.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.details.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.calendar.details.CalendarDetailView;

public class CalendarEventViewState extends BaseDetailsViewState<CalendarDetailView, CalendarEvent> {


  /**
   * The item class is passed in explicitly because generic type arguments are erased at runtime.
   */
  public CalendarEventViewState( Class<CalendarEvent> detailsClass ) {
    super(detailsClass);

  }


}
