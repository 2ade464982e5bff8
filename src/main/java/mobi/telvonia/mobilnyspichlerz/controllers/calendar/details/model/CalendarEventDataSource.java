package mobi.telvonia.mobilnyspichlerz.controllers.calendar.details.model;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsViewState;
import mobi.telvonia.mobilnyspichlerz.controllers.calendar.details.CalendarDetailsView;

public class CalendarEventDataSource extends DetailsViewState<CalendarDetailsView, CalendarEvent> {


  /**
   * The item class is passed in explicitly because generic type arguments are erased at runtime.
   */
  public CalendarEventDataSource( Class<CalendarEvent> data_class ) {
    super(data_class);

  }


}
