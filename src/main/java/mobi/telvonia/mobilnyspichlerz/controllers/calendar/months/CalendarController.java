/*
 * Drives a month-calendar screen using Mosby's view-state controller with a presenter and a saved
 * view state. onCreateView inflates and binds the views, and onAttach themes the arrows, wires
 * MonthCalendarView to a day binder and a month-changed callback, and restores the last viewed
 * month from preferences. That callback rebuilds the month spinner and records year and month. A
 * spinner pick calls loadDateRange, which asks the presenter to load events for the month's range.
 * The presenter answers through showCalendar, resetCalendar and refreshRecycler, which fill the
 * event list and redraw the calendar at selectedCalendar.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import shared.app.core.di.AppComponent;
import lib.app.core.ui.widgets.MonthCalendarView;
import core.app.base.ui.widget.BackArrowView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.controllers.calendar.months.CalendarPresenter;
import mobi.telvonia.sroda.controllers.calendar.months.CalendarView;
import mobi.telvonia.sroda.controllers.calendar.months.recyclerview.CalendarRecyclerAdapter;
import mobi.telvonia.sroda.controllers.calendar.months.state.CalendarViewState;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.Preferences;
import mobi.telvonia.sroda.utils.Preferences.Key;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.utils.ThemeUtils.ThemeColor;
import mobi.telvonia.sroda.views.MonthSpinner;

public class CalendarController extends MvpViewStateController<CalendarView, CalendarPresenter, CalendarViewState> implements CalendarView {


  @BindView(R.id.spinner)
  protected MonthSpinner spinner;

  @BindView(R.id.appBarLayout)
  protected AppBarLayout appBarLayout;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  @BindView(R.id.incButtonSVG)
  protected BackArrowView incButtonSVG;

  @BindView(R.id.decButtonSVG)
  protected BackArrowView dscButtonSVG;

  @BindView(R.id.calendarView)
  protected MonthCalendarView calendarView;


  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;


  @BindView(R.id.constantLayout)
  protected View constantLayout;

  /**
   * Month to redraw in showDate; set by setLastDate or by a spinner pick.
   */
  private Calendar selectedCalendar;
  /**
   * Last spinner month handled; compared by toString so picking the same month again does nothing.
   */
  private MonthCalendarView.Month selectedItem;
  /**
   * Icon of the last tapped day, kept so the next tap or month change can animate it back.
   */
  private BackArrowView selectedDayIcon;
  private MonthAdapter monthAdapter;
  /**
   * True when the last tapped day was today; that icon keeps its active look and is not animated
   * back.
   */
  private Boolean isTodaySelected = false;
  /**
   * Set only by the month-changed callback, with month 0-based as in Calendar.MONTH; day taps join
   * them with the tapped day number to build a date.
   */
  private int year;
  private int month;
  /**
   * Range last sent to the presenter, both 0 until the first load.
   */
  private long rangeStartMillis;
  private long rangeEndMillis;
  private Preferences preferences;

  /**
   * Reads the range start and then the range end from the same Calendar through setRangeBoundary.
   * The presenter loads only when both values differ from the cached pair, and the new pair then
   * becomes the cache.
   */
  private void loadDateRange(Calendar calendar) {
    MonthCalendarView.setRangeBoundary(calendar, true);
    long startMillis = calendar.getTimeInMillis();
    MonthCalendarView.setRangeBoundary(calendar, false);
    long endMillis = calendar.getTimeInMillis();
    if(rangeStartMillis != startMillis && rangeEndMillis != endMillis) {
      getPresenter().loadRange(startMillis, endMillis);
      rangeStartMillis = startMillis;
      rangeEndMillis = endMillis;
    }
  }

  /**
   * Rebuilds the spinner from MonthCalendarView.getMonths and selects the middle entry; with 11
   * entries, 11 / 2 = 5 selects the sixth.
   */
  private void initSpinner(Calendar calendar) {
    List<MonthCalendarView.Month> items = MonthCalendarView.getMonths(calendar, 5);
    monthAdapter = new MonthAdapter(this.getRouter().getActivity(), R.layout.month_item, items);
    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(monthAdapter);
    spinner.setSelection(monthAdapter.getCount() / 2);
  }

  /**
   * Restores the month saved by the month-changed callback; needs preferences, so it runs after
   * onAttach creates them. When nothing was stored, selectedCalendar is left unchanged.
   */
  public void setLastDate() {
    int year_ = preferences.getInt(Key.CAL_YEAR);
    int month_ = preferences.getInt(Key.CAL_MONTH);
    Log.d("ControllerCalendar","setLastDate: year: " + year_ + " month: " + month_);
    // month 0 is January, so only the year tells whether a date was stored
    if(year_ != 0){
      // Separate Calendar objects, so a change made to selectedCalendar cannot move the calendar
      // view's current day.
      selectedCalendar = new GregorianCalendar(year_, month_, 1);
      calendarView.setCurrentDay(new GregorianCalendar(year_, month_, 1));
    } else {
      calendarView.setCurrentDay(null);
    }
  }

  @Override
  public Context getContext() {
    return this.getActivity();
  }

  @Override
  protected void onAttach(View view) {

    super.onAttach(view);

    Context ctx = view.getContext();

    AppSettings settings = AppComponent.getInstance().getSettings();

    // Both arrows are sized square to the same dimension and follow the dark-mode setting.
    ThemeUtils.setIcon(ctx, dscButtonSVG, AppSettings.getIcon(IconIds.i_arrow_left), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), settings.isDarkMode());
    ThemeUtils.setIcon(ctx, incButtonSVG, AppSettings.getIcon(IconIds.i_arrow_right), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), settings.isDarkMode());

    // Created before setLastDate and before the month-changed callback can run, since both read or
    // write it.
    preferences = new Preferences(ctx);

    calendarView.setCalendarBinder(new CalendarDayBinder(this));
    // Each month change recenters the spinner on the new month, reopens the app bar and stores
    // year and month, so the next attach reopens this month.
    calendarView.setCalendarChanged((calendar) -> {
      initSpinner(calendar);
      appBarLayout.setExpanded(true, true);
      month = calendar.get(Calendar.MONTH);
      year = calendar.get(Calendar.YEAR);
      preferences.putInt(Key.CAL_YEAR, year);
      preferences.putInt(Key.CAL_MONTH, month);
    });
    calendarView.setAsyncLoad(true);
    setLastDate();
    // Sizes the calendar and toolbar from constantLayout once it has a height.
    constantLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ConstantLayoutListener(this));

    // fade the calendar out while the app bar collapses
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int offset) -> {
      // Example: calendar 600 high and constantLayout 100 gives possibleHeight 500. Offset -250 is
      // 50% and alpha 0.5. Offset -700 is clamped to 500, which is 100% and alpha 0.
      if(offset >= 0) {
        calendarView.setAlpha(1.0f);
      } else {
        float possibleHeight = calendarView.getHeight() - constantLayout.getHeight();
        float currentPercHeight = ((-offset > possibleHeight) ? possibleHeight : -offset) * 100.0f / possibleHeight;
        calendarView.setAlpha(1.0f - (currentPercHeight / 100.0f));
      }
    });


  }


  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_calendar, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * The text button and the SVG arrow both step the calendar back one month; the increment
   * handlers below mirror this forward.
   */
  @OnClick(R.id.decButton)
  public void onDecButtonClick() {
    calendarView.decrement();
  }

  @OnClick(R.id.decButtonSVG)
  public void onDecButtonClickSVG() {
    calendarView.decrement();
  }

  @Override
  public void onDestroy() {
    // Releases the arrow icons only when both are still bound, and before the superclass tears
    // down.
    if (dscButtonSVG != null && incButtonSVG != null) {
      dscButtonSVG.release();
      incButtonSVG.release();
    }
    super.onDestroy();
  }

  @OnClick(R.id.incButton)
  public void onIncButtonClick() {
    calendarView.increment();
  }

  @OnClick(R.id.incButtonSVG)
  public void onIncButtonClickSVG() {
    calendarView.increment();
  }

  /**
   * Ignores items that are not months, and a month whose label equals the last one handled.
   * Otherwise it records the month, loads its range and animates the previously tapped day back
   * unless that day was today.
   */
  @OnItemSelected(R.id.spinner)
  public void onSpinnerItemSelected(int position) {
    if(monthAdapter.getItem(position) instanceof MonthCalendarView.Month) {

      MonthCalendarView.Month item = (MonthCalendarView.Month) monthAdapter.getItem(position);
      Calendar calendar = item.getCalendar();

      if(selectedItem != null && selectedItem.toString().equals(item.toString())) {
        return;
      }

      selectedItem = item;
      selectedCalendar = calendar;
      loadDateRange(calendar);

      if(selectedDayIcon != null && !isTodaySelected) {
        ThemeUtils.animateIcon(getRouter().getActivity(),selectedDayIcon, null, null, 100.0f, 100.0f);
      }

    }
  }

  @Override
  public void onNewViewStateInstance() {
    //Nothing to do here
  }

  @Override
  public void onViewStateInstanceRestored(boolean viewWasDetached) {
    // Copies the saved lists back into the presenter only if the view was not merely detached and
    // the presenter already holds both lists. loadDateRange then skips a reload when the range is
    // unchanged.
    if(!viewWasDetached && getPresenter().getDays() != null && getPresenter().getEvents() != null) {
      getPresenter().setDays(getViewState().getDays());
      getPresenter().setEvents(getViewState().getEvents());
      loadDateRange(selectedCalendar);
      showCalendar();
    }

  }

  @Override
  public void resetCalendar() {
    // A null recyclerView means the views are unbound, so nothing is touched.
    if(recyclerView != null) {
      if (getPresenter().getDays() != null) {
        getPresenter().getDays().clear();
      }
      recyclerView.setAdapter(null);
      calendarView.showDate(selectedCalendar);

    }
  }

  @Override
  public void showCalendar() {
    if(recyclerView != null) {
      // Saves the presenter's days and events into the view state first, so
      // onViewStateInstanceRestored can copy them back.
      getViewState().setDays(getPresenter().getDays());
      getViewState().setEvents(getPresenter().getEvents());
      recyclerView.setAdapter(new CalendarRecyclerAdapter(getPresenter(), getActivity()));
      RecyclerView.LayoutManager layoutManager
        = new LinearLayoutManager(getContext());
      recyclerView.setLayoutManager(layoutManager);
      calendarView.showDate(selectedCalendar);
    }

  }

  @Override
  public void refreshRecycler() {
    // Swaps in a fresh adapter only after showCalendar has set one, so a refresh cannot show the
    // list early.
    if(recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.setAdapter(new CalendarRecyclerAdapter(getPresenter(), getActivity()));
    }

  }

  @Override
  public CalendarPresenter createPresenter() {
    // Starts the presenter with an empty map and a ReferenceHolder obtained from the service
    // locator.
    return new CalendarPresenter(new HashMap<>(), ServiceLocator.createService(ReferenceHolder.class));
  }

  /**
   * Styles the month spinner rows. getView casts to TextView, so the month_item layout must have a
   * TextView as its root, as a plain ArrayAdapter requires.
   */
  private class MonthAdapter extends ArrayAdapter {

    public MonthAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // Drop-down rows reuse the normal row view and add the alternative theme background.
      View v = super.getView(position, convertView, parent);
      v.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeColor.alternativeColor));

      if (v instanceof TextView) {
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, (TextView) v);
        ThemeUtils.applyTextDefaults(getContext(), ((TextView) v));
      }

      return v;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
      TextView view = (TextView) super.getView(position, convertView, parent);
      ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, view);
      ThemeUtils.applyTextDefaults(getContext(), view);
      return view;
    }

  }

  @Override
  public CalendarViewState createViewState() {
    return new CalendarViewState();
  }

  /**
   * Builds one cell for CalendarDayBinder. Headers show the first letter of the weekday, so
   * "Monday" becomes "M". Day cells show the day number; today gets the active icon and accent
   * colour, and a day the presenter marks selected is underlined and bold.
   */
  final View createCalendarItemView(Calendar calendar, boolean weekDay) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_item, null, false);
    BackArrowView iconView = view.findViewById(R.id.svgImageView);
    TextView textView = view.findViewById(R.id.textView);
    ThemeUtils.applyTextDefaults(getApplicationContext(), textView);
    ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, textView);

    if(weekDay) {
      String weekdayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
      weekdayName = weekdayName.substring(0, 1).toUpperCase(Locale.getDefault());

      if(!TextUtils.isEmpty(weekdayName)) {
        textView.setText(weekdayName);
      }
    } else {
      String dayNumber = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));

      if(!TextUtils.isEmpty(dayNumber)) {
        textView.setText(dayNumber);
      }

      MonthCalendarView.setDayBoundary(calendar, true);
      String dayStart = Long.toString(calendar.getTimeInMillis() + DateUtils.SECOND_IN_MILLIS * 0);
      MonthCalendarView.setDayBoundary(calendar, false);
      String dayEnd = Long.toString(calendar.getTimeInMillis() + DateUtils.SECOND_IN_MILLIS * 0);

      if(MonthCalendarView.isToday(calendar)) {

        ThemeUtils.applyIcon(getApplicationContext(), iconView, AppSettings.getIcon(IconIds.i_calendar_day_active));
        ThemeUtils.setAccentColor(getApplicationContext(), new TextView[]{textView});
      }

      if(getPresenter().isSelected(calendar) && !TextUtils.isEmpty(dayNumber)) {
        SpannableString underlined = new SpannableString(dayNumber);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        textView.setText(underlined);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textView);
      }
    }


    // Only numeric text gets a tap handler, so day numbers such as "14" are clickable and weekday
    // letters are not.
    if(textView.getText().toString().matches("-?\\d+(\\.\\d+)?")){

    view.findViewById(R.id.svgImageView).setOnClickListener(w -> {
      Calendar selectedDate = Calendar.getInstance();
      // Month 2 with text "14" gives day 14 of the third month at 00:00:00 in the year last
      // recorded by the month-changed callback. set leaves the milliseconds of the current time as
      // they were.
      selectedDate.set(year, month, Integer.valueOf(textView.getText().toString()), 0 ,0 ,0);
      getPresenter().selectDate(selectedDate.getTimeInMillis());
      // Animates the earlier selection back before the new one is recorded.
      if(selectedDayIcon != null && !isTodaySelected){
        ThemeUtils.animateIcon(getActivity(), selectedDayIcon, null, null, 100.0f, 100.0f);
      }
      isTodaySelected = false;
      Calendar calendar_today = Calendar.getInstance();
      // A tap on today keeps the active icon; any other day is switched to the plain day icon.
      if(Integer.valueOf(textView.getText().toString()) == calendar_today.get(Calendar.DAY_OF_MONTH)
        && month == calendar_today.get(Calendar.MONTH)
        && year == calendar_today.get(Calendar.YEAR)){
        isTodaySelected = true;
      } else {
        AppSettings settings = AppComponent.getInstance().getSettings();
        ThemeUtils.setIcon(getActivity(), iconView, AppSettings.getIcon(IconIds.i_calendar_day), 100, 100, settings.isDarkMode());
      }

      // Remembered so the next tap or spinner change can reset it.
      selectedDayIcon = iconView;

    });

    }

    return view;

}

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showEmpty() {

  }


}
