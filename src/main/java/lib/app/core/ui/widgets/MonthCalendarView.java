/*
 * Vertical LinearLayout that draws one month as rows of seven equal-width cells and rebuilds all
 * its child views whenever the month is shown or moved. It keeps the shown month as that month's
 * first day at midnight. Cells come from the DayBinder, and the listener hears of month changes.
 * Static helpers list months around a date and snap calendars to day or month bounds.
 */
package lib.app.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month's grid: a row of weekday headers, then the month's days week by week, each cell made by
 * the DayBinder. The month-changed listener hears of each month the grid moves to.
 */
public class MonthCalendarView extends LinearLayout {
  /**
   * Makes the cells: a day of the month, or a weekday header.
   */
  public abstract static class DayBinder {
    /**
     * Both methods receive a clone, so a binder may keep or change the calendar without moving the
     * grid.
     */
    public abstract View getDayView(Calendar calendar);

    /**
     * Called seven times per build with the dates of the week containing the 1st, starting at the
     * locale's first day of the week.
     */
    public abstract View getHeaderView(Calendar calendar);
  }

  public interface CalendarChanged {
    void onCalendarChanged(Calendar calendar);
  }

  /**
   * A month of the month list; its label is its name and year.
   */
  public static class Month {
    private final Calendar calendar;

    Month(Calendar calendar) {
      this.calendar = calendar;
    }

    public Calendar getCalendar() {
      return (Calendar) calendar.clone();
    }

    @Override
    public String toString() {
      return new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.getTime());
    }
  }

  private DayBinder binder;
  private CalendarChanged calendarChanged;
  private boolean asyncLoad;
  /**
   * Starts at the first day of the current month, so increment and decrement work before any show
   * call.
   */
  private Calendar current = firstDay(Calendar.getInstance());

  public MonthCalendarView(Context context) {
    this(context, null);
  }

  public MonthCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setCalendarBinder(DayBinder binder) {
    this.binder = binder;
  }

  public void setCalendarChanged(CalendarChanged calendarChanged) {
    this.calendarChanged = calendarChanged;
  }

  /**
   * Builds the grid after the pending work of the main thread rather than at once.
   */
  public void setAsyncLoad(boolean asyncLoad) {
    this.asyncLoad = asyncLoad;
  }

  /**
   * Shows the month of this day, or this month when null.
   */
  public void setCurrentDay(Calendar day) {
    show(day != null ? day : Calendar.getInstance(), true);
  }

  public void increment() {
    // Steps from the 1st, so a short month is never skipped the way adding a month to the 31st
    // could.
    Calendar next = (Calendar) current.clone();
    next.add(Calendar.MONTH, 1);
    show(next, true);
  }

  public void decrement() {
    Calendar previous = (Calendar) current.clone();
    previous.add(Calendar.MONTH, -1);
    show(previous, true);
  }

  /**
   * Builds the grid again for the month of this date; a month other than the shown one is
   * announced to the month-changed listener.
   */
  public void showDate(Calendar date) {
    // A date in the shown month and year only rebuilds the grid; a different year with the same
    // month number still counts as a change.
    show(date, date.get(Calendar.YEAR) != current.get(Calendar.YEAR) || date.get(Calendar.MONTH) != current.get(Calendar.MONTH));
  }

  private void show(Calendar date, boolean changed) {
    current = firstDay(date);
    if (changed && calendarChanged != null) {
      // The listener gets a clone and is told before the grid is built, even when building is
      // deferred by post.
      calendarChanged.onCalendarChanged((Calendar) current.clone());
    }
    if (asyncLoad) {
      post(this::build);
    } else {
      build();
    }
  }

  private void build() {
    if (binder == null) {
      return;
    }
    removeAllViews();
    // Weeks start on the locale's first day of the week: empty cells before the 1st.
    int blanks = (current.get(Calendar.DAY_OF_WEEK) - current.getFirstDayOfWeek() + 7) % 7;
    LinearLayout row = addRow();
    Calendar weekday = (Calendar) current.clone();
    // Backs up to the first day of that week. For example, with Monday-first weeks and a month
    // starting on Wednesday, blanks is (4-2+7)%7 = 2 and the headers begin on Monday.
    weekday.add(Calendar.DAY_OF_MONTH, -blanks);
    for (int i = 0; i < 7; i++) {
      addCell(row, binder.getHeaderView((Calendar) weekday.clone()));
      weekday.add(Calendar.DAY_OF_MONTH, 1);
    }
    row = addRow();
    for (int i = 0; i < blanks; i++) {
      addCell(row, new View(getContext()));
    }
    Calendar day = (Calendar) current.clone();
    // Runs until the date rolls into the next month, starting a new row whenever seven cells fill;
    // a 31-day month after 2 blanks gives rows of 2+5, 7, 7, 7 and 5.
    while (day.get(Calendar.MONTH) == current.get(Calendar.MONTH)) {
      if (row.getChildCount() == 7) {
        row = addRow();
      }
      addCell(row, binder.getDayView((Calendar) day.clone()));
      day.add(Calendar.DAY_OF_MONTH, 1);
    }
    // Pads the last row to seven cells with empty views, for example 2 after those last 5 days.
    while (row.getChildCount() < 7) {
      addCell(row, new View(getContext()));
    }
  }

  private LinearLayout addRow() {
    LinearLayout row = new LinearLayout(getContext());
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return row;
  }

  private static void addCell(LinearLayout row, View cell) {
    row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  /**
   * count months around this one's month (this one in the middle), e.g. 5 gives two before and
   * two after.
   */
  public static List<Month> getMonths(Calendar calendar, int count) {
    List<Month> months = new ArrayList<>();
    // Offsets run from -(count/2) to count-count/2-1: 5 gives -2..2, 4 gives -2..1, and 0 or less
    // gives an empty list.
    for (int i = -(count / 2); i < count - count / 2; i++) {
      Calendar month = firstDay(calendar);
      month.add(Calendar.MONTH, i);
      months.add(new Month(month));
    }
    return months;
  }

  /**
   * Moves the calendar to the first (start) or last moment of its month.
   */
  public static void setRangeBoundary(Calendar calendar, boolean start) {
    // getActualMaximum uses the calendar's own month, for example 30 for a 30-day month.
    calendar.set(Calendar.DAY_OF_MONTH, start ? 1 : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    setDayBoundary(calendar, start);
  }

  /**
   * Moves the calendar to the first (start) or last moment of its day.
   */
  public static void setDayBoundary(Calendar calendar, boolean start) {
    calendar.set(Calendar.HOUR_OF_DAY, start ? 0 : 23);
    calendar.set(Calendar.MINUTE, start ? 0 : 59);
    calendar.set(Calendar.SECOND, start ? 0 : 59);
    calendar.set(Calendar.MILLISECOND, start ? 0 : 999);
  }

  public static boolean isToday(Calendar calendar) {
    Calendar today = Calendar.getInstance();
    return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
  }

  private static Calendar firstDay(Calendar calendar) {
    Calendar first = (Calendar) calendar.clone();
    setRangeBoundary(first, true);
    return first;
  }
}
