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

import app.core.common.services.Repository;
import app.core.common.services.ServiceLocator;
import app.core.common.session.AppSession;
import app.core.common.ui.views.CalendarView;
import app.core.common.ui.views.FrameView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.mobilnyspichlerz.controllers.calendar.months.recyclerview.MonthRecyclerAdapter;
import mobi.telvonia.mobilnyspichlerz.controllers.calendar.months.viewstate.CalendarViewState;
import mobi.telvonia.mobilnyspichlerz.start_section.data.model.IconIds;
import mobi.telvonia.mobilnyspichlerz.start_section.data.model.settings.AppSettings;
import mobi.telvonia.mobilnyspichlerz.utils.PreferenceStore;
import mobi.telvonia.mobilnyspichlerz.utils.PreferenceStore.PreferenceKey;
import mobi.telvonia.mobilnyspichlerz.utils.ViewUtils;
import mobi.telvonia.mobilnyspichlerz.utils.ViewUtils.ColorRole;
import mobi.telvonia.mobilnyspichlerz.views.SpinnerView;

/**
 * Month calendar screen: a month spinner, the calendar grid and a day list. The last shown month
 * is kept in preferences and restored on the next attach.
 */
public class CalendarController extends MvpViewStateController<CalendarMvpView, CalendarPresenter, CalendarViewState> implements CalendarMvpView {


  @BindView(R.id.spinner)
  protected SpinnerView spinner;

  @BindView(R.id.appBarLayout)
  protected AppBarLayout appBarLayout;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  @BindView(R.id.incButtonSVG)
  protected FrameView incButtonSVG;

  @BindView(R.id.decButtonSVG)
  protected FrameView dscButtonSVG;

  @BindView(R.id.calendarView)
  protected CalendarView calendarView;


  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;


  @BindView(R.id.constantLayout)
  protected View constantLayout;

  private Calendar selectedCalendar;
  private CalendarView.MonthItem selectedItem;
  private FrameView selectedDayIcon;
  private MonthAdapter monthAdapter;
  private Boolean isTodaySelected = false;
  private int year;
  private int month;
  private long rangeStartMillis;
  private long rangeEndMillis;
  private PreferenceStore preferences;

  /**
   * Moves the given calendar in place. After this call it sits on the second boundary, not on the
   * date passed in, and that applies to selectedCalendar as well.
   */
  private void loadDateRange(Calendar calendar) {
    CalendarView.setMonthBoundary(calendar, true);
    long startMillis = calendar.getTimeInMillis();
    CalendarView.setMonthBoundary(calendar, false);
    long endMillis = calendar.getTimeInMillis();
    if(rangeStartMillis != startMillis && rangeEndMillis != endMillis) {
      getPresenter().loadRange(startMillis, endMillis);
      // Remember the range last sent to the presenter.
      rangeStartMillis = startMillis;
      rangeEndMillis = endMillis;
    }
  }

  private void initSpinner(Calendar calendar) {
    List<CalendarView.MonthItem> items = CalendarView.getMonths(calendar, 5);
    monthAdapter = new MonthAdapter(this.getRouter().getActivity(), R.layout.month_item, items);
    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(monthAdapter);
    // Integer division picks the middle entry: 5 items give index 2. Selecting fires
    // onSpinnerItemSelected, which loads that month's range.
    spinner.setSelection(monthAdapter.getCount() / 2);
  }

  public void setLastDate() {
    int year_ = preferences.getInt(PreferenceKey.CAL_YEAR);
    int month_ = preferences.getInt(PreferenceKey.CAL_MONTH);
    Log.d("ControllerCalendar","setLastDate: year: " + year_ + " month: " + month_);
    // month 0 is January, so only the year tells whether a date was stored
    if(year_ != 0){
      // Two separate instances, so the view moving its calendar does not move selectedCalendar.
      // Without a stored date, selectedCalendar keeps its previous value.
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

    AppSettings settings = AppSession.getInstance().getSettings();

    ViewUtils.setSvgIcon(ctx, dscButtonSVG, AppSettings.getIcon(IconIds.i_arrow_left), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), settings.getColor());
    ViewUtils.setSvgIcon(ctx, incButtonSVG, AppSettings.getIcon(IconIds.i_arrow_right), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), settings.getColor());

    // Must exist before the calendar-changed callback and setLastDate, since both use it.
    preferences = new PreferenceStore(ctx);

    calendarView.setCalendarBinder(new CalendarDayBinder(this));
    // On each month change, rebuild the spinner around the new month. Store year and month: the
    // day click handlers build dates from them, and the next attach restores them.
    calendarView.setCalendarChanged((calendar) -> {
      initSpinner(calendar);
      appBarLayout.setExpanded(true, true);
      month = calendar.get(Calendar.MONTH);
      year = calendar.get(Calendar.YEAR);
      preferences.putInt(PreferenceKey.CAL_YEAR, year);
      preferences.putInt(PreferenceKey.CAL_MONTH, month);
    });
    calendarView.setAsyncLoad(true);
    setLastDate();
    // Sizing waits until constantLayout has been measured.
    constantLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ConstantLayoutListener(this));

    // fade the calendar out while the app bar collapses
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int offset) -> {
      if(offset >= 0) {
        calendarView.setAlpha(1.0f);
      } else {
        // Example: calendar 600 px, constantLayout 200 px gives 400 px of travel. Offset -100
        // gives alpha 0.75. Offset -500 is clamped to 400 and gives alpha 0.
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
   * The text button and its SVG icon both step back one month; the inc pair steps forward.
   */
  @OnClick(R.id.decButton)
  public void onDecButtonClick() {
    calendarView.previousMonth();
  }

  @OnClick(R.id.decButtonSVG)
  public void onDecButtonClickSVG() {
    calendarView.previousMonth();
  }

  @Override
  public void onDestroy() {
    // The fields are nulled once the view binding is cleared, so recycle only while both are still
    // bound.
    if (dscButtonSVG != null && incButtonSVG != null) {
      dscButtonSVG.recycle();
      incButtonSVG.recycle();
    }
    super.onDestroy();
  }

  @OnClick(R.id.incButton)
  public void onIncButtonClick() {
    calendarView.nextMonth();
  }

  @OnClick(R.id.incButtonSVG)
  public void onIncButtonClickSVG() {
    calendarView.nextMonth();
  }

  @OnItemSelected(R.id.spinner)
  public void onSpinnerItemSelected(int position) {
    // MonthAdapter is a raw ArrayAdapter, so items arrive as Object.
    if(monthAdapter.getItem(position) instanceof CalendarView.MonthItem) {

      CalendarView.MonthItem item = (CalendarView.MonthItem) monthAdapter.getItem(position);
      Calendar calendar = item.getCalendar();

      // Reselecting the same month, compared by its label text, returns early. Rebuilding the
      // spinner does not reload the range or reset the chosen day.
      if(selectedItem != null && selectedItem.toString().equals(item.toString())) {
        return;
      }

      selectedItem = item;
      selectedCalendar = calendar;
      loadDateRange(calendar);

      // Reset the previously chosen day icon; today's highlighted icon is left as it is.
      if(selectedDayIcon != null && !isTodaySelected) {
        ViewUtils.setSvgIconScaled(getRouter().getActivity(),selectedDayIcon, null, null, 100.0f, 100.0f);
      }

    }
  }

  @Override
  public void onNewViewStateInstance() {
    //Nothing to do here
  }

  @Override
  public void onViewStateInstanceRestored(boolean viewWasDetached) {
    if(!viewWasDetached && ((CalendarPresenter) getPresenter()).getDays() != null && ((CalendarPresenter) getPresenter()).getEvents() != null) {
      ((CalendarPresenter) getPresenter()).setDays(getViewState().getDays());
      ((CalendarPresenter) getPresenter()).setEvents(getViewState().getEvents());
      loadDateRange(selectedCalendar);
      populateCalendar();
    }

  }

  @Override
  public void clearCalendar() {
    // recyclerView is null while no view is bound.
    if(recyclerView != null) {
      if (((CalendarPresenter) getPresenter()).getDays() != null) {
        ((CalendarPresenter) getPresenter()).getDays().clear();
      }
      recyclerView.setAdapter(null);
      calendarView.refresh(selectedCalendar);

    }
  }

  @Override
  public void populateCalendar() {
    if(recyclerView != null) {
      // Days and events are copied into the view state so onViewStateInstanceRestored can hand
      // them back after the view is recreated.
      getViewState().setDays(((CalendarPresenter) getPresenter()).getDays());
      getViewState().setEvents(((CalendarPresenter) getPresenter()).getEvents());
      // A fresh adapter reads the presenter's current days; nothing is notified incrementally.
      recyclerView.setAdapter(new MonthRecyclerAdapter(getPresenter(), getActivity()));
      RecyclerView.LayoutManager layoutManager
        = new LinearLayoutManager(getContext());
      recyclerView.setLayoutManager(layoutManager);
      calendarView.refresh(selectedCalendar);
    }

  }

  @Override
  public void refreshRecyclerAdapter() {
    if(recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.setAdapter(new MonthRecyclerAdapter(getPresenter(), getActivity()));
    }

  }

  @Override
  public CalendarPresenter createPresenter() {
    // The presenter starts with an empty map.
    return new CalendarPresenter(new HashMap<>(), ServiceLocator.get(Repository.class));
  }

  private class MonthAdapter extends ArrayAdapter {

    public MonthAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // Drop-down rows use the same row layout as the closed spinner, then get the alternative
      // background color.
      View v = super.getView(position, convertView, parent);
      v.setBackgroundColor(ViewUtils.getThemeColor(getContext(), ColorRole.alternativeColor));

      if (v instanceof TextView) {
        ViewUtils.setFontStyle(ViewUtils.FontStyle.regular, (TextView) v);
        ViewUtils.applyTypeface(getContext(), ((TextView) v));
      }

      return v;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
      // The cast requires the root of month_item to be a TextView.
      TextView view = (TextView) super.getView(position, convertView, parent);
      ViewUtils.setFontStyle(ViewUtils.FontStyle.regular, view);
      ViewUtils.applyTypeface(getContext(), view);
      return view;
    }

  }

  @Override
  public CalendarViewState createViewState() {
    return new CalendarViewState();
  }

  /**
   * Builds one grid cell. A weekday header shows the day name's first letter; a day cell shows the
   * day number.
   */
  final View createCalendarItemView(Calendar calendar, boolean weekDay) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_item, null, false);
    FrameView iconView = view.findViewById(R.id.svgImageView);
    TextView textView = view.findViewById(R.id.textView);
    ViewUtils.applyTypeface(getApplicationContext(), textView);
    ViewUtils.setFontStyle(ViewUtils.FontStyle.regular, textView);

    if(weekDay) {
      String weekdayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
      // Keeps only the first letter, upper-cased in the default locale. For example, "monday"
      // becomes "M".
      weekdayName = weekdayName.substring(0, 1).toUpperCase(Locale.getDefault());

      if(!TextUtils.isEmpty(weekdayName)) {
        textView.setText(weekdayName);
      }
    } else {
      String dayNumber = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));

      if(!TextUtils.isEmpty(dayNumber)) {
        textView.setText(dayNumber);
      }

      CalendarView.setDayBoundary(calendar, true);
      String dayStart = Long.toString(calendar.getTimeInMillis() + DateUtils.SECOND_IN_MILLIS * 0);
      CalendarView.setDayBoundary(calendar, false);
      String dayEnd = Long.toString(calendar.getTimeInMillis() + DateUtils.SECOND_IN_MILLIS * 0);

      // Today's cell gets the active icon and text style.
      if(CalendarView.isToday(calendar)) {

        ViewUtils.setSvgImage(getApplicationContext(), iconView, AppSettings.getIcon(IconIds.i_calendar_day_active));
        ViewUtils.setActiveStyle(getApplicationContext(), new TextView[]{textView});
      }

      // Days with an event are shown underlined and in bold.
      if(getPresenter().hasEvent(calendar) && !TextUtils.isEmpty(dayNumber)) {
        SpannableString underlined = new SpannableString(dayNumber);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        textView.setText(underlined);
        ViewUtils.setFontStyle(ViewUtils.FontStyle.bold, textView);
      }
    }


    // Only numeric text, meaning day cells, becomes clickable. Weekday letters match nothing here.
    if(textView.getText().toString().matches("-?\\d+(\\.\\d+)?")){

    view.findViewById(R.id.svgImageView).setOnClickListener(w -> {
      Calendar selectedDate = Calendar.getInstance();
      // Uses the year and month fields from the last calendar change, not this cell's calendar.
      // set() leaves the current MILLISECOND in place, so the result can be up to 999 ms past
      // midnight.
      selectedDate.set(year, month, Integer.valueOf(textView.getText().toString()), 0 ,0 ,0);
      getPresenter().selectDay(selectedDate.getTimeInMillis());
      if(selectedDayIcon != null && !isTodaySelected){
        ViewUtils.setSvgIconScaled(getActivity(), selectedDayIcon, null, null, 100.0f, 100.0f);
      }
      isTodaySelected = false;
      Calendar calendar_today = Calendar.getInstance();
      // Today's cell keeps its active icon. Any other day gets the regular day icon tinted with
      // the settings color.
      if(Integer.valueOf(textView.getText().toString()) == calendar_today.get(Calendar.DAY_OF_MONTH)
        && month == calendar_today.get(Calendar.MONTH)
        && year == calendar_today.get(Calendar.YEAR)){
        isTodaySelected = true;
      } else {
        AppSettings settings = AppSession.getInstance().getSettings();
        ViewUtils.setSvgIcon(getActivity(), iconView, AppSettings.getIcon(IconIds.i_calendar_day), 100, 100, settings.getColor());
      }

      // Kept so the next selection or month change can reset this icon.
      selectedDayIcon = iconView;

    });

    }

    return view;

}

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void hideLoading() {

  }


}
