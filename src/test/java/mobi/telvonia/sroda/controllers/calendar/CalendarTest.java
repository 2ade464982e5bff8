/*
 * Robolectric tests that open the calendar from its home tile and drive its month grid by clicking
 * views by id and reading day cells. day finds a day's label by walking the grid's week rows, and
 * marked tells an event day by an underline span together with bold type. showsMonth waits on
 * both, plus the month label that label() builds for an offset from the current month. Expected
 * months and today's cell are computed from the device clock.
 */
package mobi.telvonia.sroda.controllers.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import city.qrtag.kleszczewo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.AppRunner;
import mobi.telvonia.sroda.controllers.calendar.details.CalendarDetailView;
import mobi.telvonia.sroda.controllers.calendar.months.CalendarController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar from the home tile: its month grid with the stub server's event days (the data
 * dates them around this month), month changes, a day's events and an event's details.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
  private final AppRunner app;

  public CalendarTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * Builds the month label for an offset from this month. add carries into the year, so +1 in
   * December gives January of the next year. LLLL is the stand-alone full month name, followed by
   * the four-digit year, in the default locale.
   */
  private static String label(int monthsFromNow) {
    Calendar month = Calendar.getInstance();
    month.set(Calendar.DAY_OF_MONTH, 1);
    month.add(Calendar.MONTH, monthsFromNow);
    return new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.getTime());
  }

  /**
   * The grid's cell label of this day of the month.
   */
  private TextView day(String number) {
    // Gives null while the grid is absent. Otherwise it returns the first cell, row by row, whose
    // label text is exactly the number, so '1' does not match '12'.
    ViewGroup grid = app.activity().findViewById(R.id.campaign_divider);
    for (int row = 0; grid != null && row < grid.getChildCount(); row++) {
      ViewGroup week = (ViewGroup) grid.getChildAt(row);
      for (int i = 0; i < week.getChildCount(); i++) {
        TextView label = week.getChildAt(i).findViewById(R.id.title);
        if (label != null && number.contentEquals(label.getText())) {
          return label;
        }
      }
    }
    return null;
  }

  private boolean marked(String number) {
    TextView label = day(number);
    boolean bold = label.getTypeface() != null && (label.getTypeface().getStyle() & Typeface.BOLD) != 0;
    // An event day needs both the underline and the bold type. label must not be null here, which
    // is why showsMonth checks day() first.
    return label.getText() instanceof Spanned && ((Spanned) label.getText()).getSpans(0, label.length(), UnderlineSpan.class).length > 0 && bold;
  }

  private void showsMonth(int monthsFromNow, String eventDay) {
    app.waitFor(() -> app.texts().contains(label(monthsFromNow)) && day(eventDay) != null && marked(eventDay));
  }

  private void open() {
    app.tap("Kalendarz");
    showsMonth(0, "5");
  }

  /**
   * The click goes to the tag_screen_reader_focusable view in the day's cell (the label's parent),
   * not to the label itself.
   */
  private void tapDay(String number) {
    ((View) day(number).getParent()).findViewById(R.id.tag_screen_reader_focusable).performClick();
    app.idle();
  }

  private void click(int id) {
    app.activity().findViewById(id).performClick();
    app.idle();
  }

  @Test
  public void homeTileShowsThisMonthWithEventDaysAndTodayMarked() {
    app.start();
    open();

    // Index 1 means the calendar sits directly above the first backstack entry.
    assertTrue(app.activity().getRouter().getBackstack().get(1).controller() instanceof CalendarController);
    assertTrue(marked("20"));
    assertFalse(marked("6"));
    String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    assertEquals(Color.parseColor("#1565c0"), day(today).getCurrentTextColor());
  }

  @Test
  public void arrowsAndSpinnerChangeTheMonthAndLoadItsEvents() {
    app.start();
    open();

    // info moves one month on and input_btn another. decelerateAndComplete then moves one month
    // back, and decor_content_parent one more. Each step is checked by a day that has an event in
    // that month.
    click(R.id.info);
    showsMonth(1, "12");
    // Day 5 has no mark next month, so the marks follow the shown month.
    assertFalse(marked("5"));
    click(R.id.input_btn);
    showsMonth(2, "8");
    click(R.id.decelerateAndComplete);
    showsMonth(1, "12");
    click(R.id.decor_content_parent);
    showsMonth(0, "5");
    // The spinner lists two months before and two after the shown one.
    ((Spinner) app.activity().findViewById(R.id.stamps_color_container1)).setSelection(0);
    // Position 0 is two months before the shown one, where day 10 has an event.
    showsMonth(-2, "10");
    assertFalse(marked("5"));
  }

  @Test
  public void aTappedDayListsItsEventsAndAnEventOpensItsDetails() {
    app.start();
    open();

    tapDay("5");
    app.waitFor(() -> app.texts().contains("Jarmark na Rynku"));
    List<String> texts = app.texts();
    assertTrue(texts.contains("Spacer z przewodnikiem"));
    assertTrue(texts.contains("11:00–17:00"));
    assertFalse(texts.contains("Koncert w parku"));
    // A second tapped day replaces the list, and day 6, which has no events, empties it.
    tapDay("20");
    app.waitFor(() -> app.texts().contains("Koncert w parku"));
    assertFalse(app.texts().contains("Jarmark na Rynku"));
    tapDay("6");
    app.waitFor(() -> !app.texts().contains("Koncert w parku"));

    tapDay("5");
    app.waitFor(() -> app.texts().contains("Jarmark na Rynku"));
    app.tap("Jarmark na Rynku");
    app.waitFor(() -> app.texts().stream().anyMatch(text -> text.contains("Stoiska twórców ludowych")));
    // The details are the third backstack entry, directly above the calendar.
    assertTrue(app.activity().getRouter().getBackstack().get(2).controller() instanceof CalendarDetailView);
    assertTrue(app.texts().contains("Jarmark na Rynku"));

    // Back on the calendar, a new view of it shows the kept events.
    app.activity().onBackPressed();
    showsMonth(0, "5");
  }

  @Test
  public void theLastMonthShownIsRestoredJanuaryIncluded() {
    app.start();
    open();
    click(R.id.info);
    showsMonth(1, "12");
    app.activity().onBackPressed();
    app.idle();
    app.tap("Kalendarz");
    showsMonth(1, "12");

    // Back to January of last year: month 0 is stored like any other month.
    int january = -(Calendar.getInstance().get(Calendar.MONTH) + 12);
    for (int month = 0; month >= january; month--) {
      click(R.id.decelerateAndComplete);
      String shown = label(month);
      app.waitFor(() -> app.texts().contains(shown));
    }
    app.activity().onBackPressed();
    app.idle();
    app.tap("Kalendarz");
    // Day 31 appearing shows that the full January grid was restored, not just its label.
    app.waitFor(() -> app.texts().contains(label(january)) && day("31") != null);
  }
}
