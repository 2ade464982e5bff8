/*
 * Presenter for the month calendar. loadRange asks the server for every event between two instants
 * and files each one under the start of its day in days, then lets the view redraw. isSelected
 * lets the calendar mark days that have events. selectDate copies one day's events into events,
 * which the recycler adapter reads by position. Getters and setters let both collections be read
 * out and put back, for example while the view is rebuilt.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import lib.app.core.ui.widgets.MonthCalendarView;

import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads the events of a range from the server and keeps them by day (the millis of the day's
 * start); the events of the chosen day are the list the screen shows.
 */
public class CalendarPresenter extends MvpBasePresenter<CalendarView> {
  /**
   * Keys come only from dayStart, so every lookup must also go through dayStart to match.
   */
  private HashMap<Long, List<CalendarDetail>> days;
  private List<CalendarDetail> events = new ArrayList<>();
  private final ReferenceHolder api;

  public CalendarPresenter(HashMap<Long, List<CalendarDetail>> days, ReferenceHolder api) {
    this.days = days;
    this.api = api;
  }

  public void loadRange(long startMillis, long endMillis) {
    ifViewAttached(view -> {
      // The shown list is emptied before the request, so the recycler stays empty until a day is
      // picked again.
      events = new ArrayList<>();
      view.resetCalendar();
      JsonObject request = new JsonObject();
      // The device token and the app language go with every range request.
      request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
      request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
      // Seconds, as the events' timestamps.
      request.add("from", new Gson().toJsonTree(startMillis / 1000));
      request.add("to", new Gson().toJsonTree(endMillis / 1000));
      api.getEvents(request).enqueue(new Callback<List<CalendarDetail>>() {
        @Override
        public void onResponse(Call<List<CalendarDetail>> call, Response<List<CalendarDetail>> response) {
          // A response without a body shows the empty state, and days keeps what it already held.
          if (response.body() == null) {
            ifViewAttached(v -> v.showEmpty());
            return;
          }
          for (CalendarDetail event : response.body()) {
            // Server timestamps are in seconds, so multiplying by 1000 gives millis. For example,
            // 1700000000 becomes 1700000000000, which dayStart then cuts back to that local day's
            // start.
            long day = dayStart(event.getTimestampStart() * 1000L);
            // The first event of a day creates that day's list; later events of the same day are
            // appended to it.
            if (!days.containsKey(day)) {
              days.put(day, new ArrayList<>());
            }
            days.get(day).add(event);
          }
          // The calendar is redrawn only after the whole response is filed, so isSelected sees
          // every day of the range.
          ifViewAttached(v -> v.showCalendar());
        }

        @Override
        public void onFailure(Call<List<CalendarDetail>> call, Throwable error) {
          ifViewAttached(v -> v.showMessage(error.getMessage()));
        }
      });
    });
  }

  /**
   * Whether the day has events.
   */
  public boolean isSelected(Calendar day) {
    // The cell's time is cut the same way as the keys, so a cell at any hour of a day with events
    // counts as selected.
    return days.containsKey(dayStart(day.getTimeInMillis()));
  }

  /**
   * The day's events become the list.
   */
  public void selectDate(long millis) {
    // The day's list is copied, so later loads that append to it do not change the shown rows. A
    // day without events gives an empty list.
    List<CalendarDetail> dayEvents = days.get(dayStart(millis));
    events = dayEvents != null ? new ArrayList<>(dayEvents) : new ArrayList<>();
    ifViewAttached(view -> view.refreshRecycler());
  }

  /**
   * Uses the default Calendar of the device's time zone, and setDayBoundary with true moves it to
   * the boundary the keys use. Keys and lookups share this method, so they always agree.
   */
  private static long dayStart(long millis) {
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(millis);
    MonthCalendarView.setDayBoundary(day, true);
    return day.getTimeInMillis();
  }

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
}
