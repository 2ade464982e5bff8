package mobi.telvonia.mobilnyspichlerz.controllers.calendar.details.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.calendar.details.CalendarDetailView;

public class CalendarEventDataSource extends BaseDetailsViewState<CalendarDetailView, CalendarEvent> {


  /**
   * The item class is passed in explicitly because generic type arguments are erased at runtime.
   */
  public CalendarEventDataSource( Class<CalendarEvent> data_class ) {
    super(data_class);

  }


}
