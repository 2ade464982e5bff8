/*
 * Presenter for one calendar event. loadItem gives the base presenter the event-details request.
 * renderItem writes the loaded item into the view: the title, one bold line of start and end date
 * and hour above the description, and the media pages.
 */
package mobi.telvonia.sroda.controllers.calendar.details;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;

/**
 * Loads one event from the server and shows it; its dates and hours head the text.
 */
public class CalendarDetailPresenter extends BaseDetailsPresenter<CalendarDetailView, CalendarDetail> {

  public CalendarDetailPresenter(ReferenceHolder dataSource, Integer itemId) {
    super(dataSource, itemId);
  }

  @Override
  public void loadItem() {
    // The request method itself is passed rather than its result, so the base presenter decides
    // when the call runs.
    requestItem(dataSource::getEventDetails);
  }

  @Override
  public void renderItem() {
    ifViewAttached(view -> {
      view.setTitle(item.getTitle());
      // Start values A and 10:00 with end values B and 12:00 give "<b>A 10:00 – B 12:00</b><br/>"
      // followed by the description. A null description adds nothing after the break, so the word
      // "null" never shows.
      view.setDescription("<b>" + item.getDateStart() + " " + item.getHourStart() + " – " + item.getDateEnd() + " " + item.getHourEnd()
          + "</b><br/>" + (item.getDescription() != null ? item.getDescription() : ""));
      // A null media list is replaced by an empty one, so the pager always receives a list.
      view.setPages(item.getMedia() != null ? item.getMedia() : new ArrayList<>());
    });
  }
}
