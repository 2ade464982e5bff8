/*
 * Drives the month calendar screen: a MonthCalendarView grid, a month spinner, arrow buttons and a
 * RecyclerView of entries for the chosen range. When the grid moves to another month, the
 * calendar-changed callback rebuilds the spinner and stores the year and month in Preferences. The
 * spinner selection then sets selectedCalendar and asks the presenter to load that range. The view
 * callbacks showCalendar, resetCalendar and refreshRecycler rebuild the list, and the presenter's
 * days and events are copied into the view state so they can be restored. Day cells are built here
 * through CalendarBinder, and a click on one passes the date to the presenter and updates year,
 * month, lastFocusedView and todaySelected.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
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

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import core.app.base.ui.widget.BackArrowView;
import lib.app.core.ui.widgets.MonthCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.controllers.calendar.months.state.CalendarViewState;
import mobi.telvonia.sroda.controllers.calendar.months.recyclerview.CalendarRecyclerAdapter;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.Preferences;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.MonthSpinner;

public class CalendarController extends MvpViewStateController<CalendarView, CalendarPresenter, CalendarViewState> implements CalendarView
{
    @BindView(R.id.audio_floating_button)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.unchecked)
    protected Toolbar toolbar;

    @BindView(R.id.contact)
    protected View constantLayout;

    @BindView(R.id.campaign_divider)
    protected MonthCalendarView calendarView;

    @BindView(R.id.stamps_color_container1)
    protected MonthSpinner spinner;

    @BindView(R.id.route_alert_container)
    protected RecyclerView recyclerView;

    @BindView(R.id.input_btn)
    protected BackArrowView incButtonSVG;

    @BindView(R.id.decor_content_parent)
    protected BackArrowView dscButtonSVG;

    /**
     * Replaced each time populateSpinner runs, and read by onSpinnerItemSelected to map a position
     * back to a Month.
     */
    private MonthAdapter adapter;
    /**
     * Month last accepted from the spinner; used to ignore a repeated selection of the same month.
     */
    private MonthCalendarView.Month selectedItem;
    /**
     * Null until restoreLastDate finds a stored year or the spinner picks a month; passed to
     * showDate and updateDateRange.
     */
    private Calendar selectedCalendar;
    /**
     * Icon of the last clicked day cell; it is passed to ThemeUtils.animateIcon when another day
     * or month is picked, unless todaySelected is set.
     */
    private BackArrowView lastFocusedView;
    private Preferences preferences;

    /**
     * Bounds of the last range sent to the presenter; both start at 0, so the first real range is
     * loaded.
     */
    private long lastStartMillis;
    private long lastEndMillis;

    /**
     * Year and zero-based month shown by the grid, written by the calendar-changed callback and
     * read when a day cell is clicked to build the chosen date.
     */
    private int year;
    private int month;
    /**
     * True when the last clicked day was today; that cell keeps its icon, and the previous cell is
     * not animated on the next pick.
     */
    private Boolean todaySelected=false;

    /**
     * Loads the entries for the range of the given calendar
     * when that range differs from the last loaded one.
     */
    private void updateDateRange(Calendar calendar)
    {
        // setRangeBoundary moves the passed calendar in place, so the start is read before it is
        // moved to the end boundary; the caller's calendar is left at the end.
        MonthCalendarView.setRangeBoundary(calendar, true);
        long startMillis = calendar.getTimeInMillis();
        MonthCalendarView.setRangeBoundary(calendar, false);
        long endMillis = calendar.getTimeInMillis();

        if(lastStartMillis != startMillis && lastEndMillis != endMillis)
        {
            getPresenter().loadRange(startMillis, endMillis);
            lastStartMillis = startMillis;
            lastEndMillis = endMillis;
        }
    }

    /**
     * Rebuilds the spinner's months around the given calendar and selects the middle entry (with
     * 11 entries, index 5); that selection reaches onSpinnerItemSelected through
     * SpinnerSelectionListener, which loads the range.
     */
    private void populateSpinner(Calendar calendar)
    {
        List<MonthCalendarView.Month> monthList = MonthCalendarView.getMonths(calendar, 5);

        adapter = new MonthAdapter(getRouter().getActivity(), R.layout.month_item, monthList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getCount() / 2);
    }

    /**
     * Reopens the month stored by the calendar-changed callback. If no year is stored (0), the
     * grid gets null and the month is not used (month 0 is January).
     */
    public void restoreLastDate(){
        // Both values are written by the calendar-changed callback in onAttach; month is
        // zero-based as in Calendar, so a stored 3 opens April.
        int year = preferences.getInt(Preferences.Key.CAL_YEAR);
        int month = preferences.getInt(Preferences.Key.CAL_MONTH);

            Log.d("ControllerCalendar",
                    "setLastDate: year: " + year + " month: " + month);

        if(year==0){
            calendarView.setCurrentDay(null);
        }else{
            selectedCalendar = new GregorianCalendar(year, month, 1);
            calendarView.setCurrentDay(new GregorianCalendar(year, month, 1));
        }
    }


    @Override
    public Context getContext()
    {
        return getActivity();
    }

    @Override
    protected void onAttach(View view)
    {
        super.onAttach(view);
        Context ctx = view.getContext();
        AppSettings settings = AppComponent.getInstance().getSettings();

        ThemeUtils.setIcon(ctx, dscButtonSVG, AppSettings.getIcon(IconIds.i_arrow_left),
                (int) getResources().getDimension(R.dimen.arrow_calendar),
                (int) getResources().getDimension(R.dimen.arrow_calendar), settings.isDarkMode());
        ThemeUtils.setIcon(ctx, incButtonSVG, AppSettings.getIcon(IconIds.i_arrow_right),
                (int) getResources().getDimension(R.dimen.arrow_calendar),
                (int) getResources().getDimension(R.dimen.arrow_calendar), settings.isDarkMode());

        // Preferences must exist before restoreLastDate and before the changed callback runs,
        // because both use it.
        preferences = new Preferences(ctx);
        calendarView.setCalendarBinder(new CalendarBinder(this));
        // Runs whenever the grid moves to another month: it refills the spinner, expands the app
        // bar and stores the new year and month for restoreLastDate.
        calendarView.setCalendarChanged((calendar) ->
        {
            populateSpinner(calendar);
            appBarLayout.setExpanded(true, true);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            preferences.putInt(Preferences.Key.CAL_YEAR, year);
            preferences.putInt(Preferences.Key.CAL_MONTH, month);
        });
        calendarView.setAsyncLoad(true);

        restoreLastDate();

        // Sizes the grid and toolbar once constantLayout has been measured; see
        // ConstantLayoutListener.
        constantLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ConstantLayoutListener(this));

        // Fades the grid as the app bar collapses: offset 0 or above means fully expanded and
        // fully opaque.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) ->
        {
            if(verticalOffset >= 0)
            {
                // 100% opacity.
                calendarView.setAlpha(1.0f);
            }
            else
            {
                // This is the distance the grid can scroll before only constantLayout is left. For
                // example, a 600 px grid and 100 px constantLayout give 500. An offset of -250
                // then gives threshold 250, percentage 0.5 and alpha 0.5. Offsets past -500 are
                // capped, so alpha stays at 0.
                float percentageOfHeight = calendarView.getHeight() - constantLayout.getHeight();
                float threshold = -verticalOffset > percentageOfHeight ? percentageOfHeight : -verticalOffset;

                // The *100 and /100 cancel out, leaving threshold / percentageOfHeight in the
                // range 0..1.
                float percentage = threshold * 100 / percentageOfHeight / 100;

                calendarView.setAlpha(1.0f - percentage);
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        final View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // Fills the @BindView fields and click handlers through CalendarController_ViewBinding, so
        // these fields are null until onCreateView has run.
        ButterKnife.bind(this, view);
        return view;
    }



    /**
     * Both left-arrow handlers call decrement and both right-arrow handlers call increment; the
     * change of month then reaches the calendar-changed callback.
     */
    @OnClick(R.id.decelerateAndComplete)
    public void onDecButtonClick()
    {
        calendarView.decrement();
    }

    @OnClick(R.id.decor_content_parent)
    public void onDecButtonClickSVG()
    {
        calendarView.decrement();
    }

    @Override
    public void onDestroy()
    {
        // The two arrow views are released together, and only when both were bound.
        if(dscButtonSVG != null && incButtonSVG != null)
        {
            dscButtonSVG.release();
            incButtonSVG.release();
        }

        super.onDestroy();
    }

    @OnClick(R.id.info)
    public void onIncButtonClick()
    {
        calendarView.increment();
    }

    @OnClick(R.id.input_btn)
    public void onIncButtonClickSVG()
    {
        calendarView.increment();
    }

    @OnItemSelected(R.id.stamps_color_container1)
    public void onSpinnerItemSelected(int position)
    {
        // Guards the cast; MonthAdapter is a raw ArrayAdapter, so getItem returns Object.
        if(adapter.getItem(position) instanceof MonthCalendarView.Month)
        {
            MonthCalendarView.Month month = (MonthCalendarView.Month) adapter.getItem(position);
            Calendar calendar = month.getCalendar();

            // Months are compared by toString, so two distinct Month objects for the same month
            // count as a repeat.
            if(selectedItem != null && selectedItem.toString().equals(month.toString()))
            {
                // The same month is already selected.
                return;
            }
            selectedItem = month;
            selectedCalendar = calendar;
            updateDateRange(selectedCalendar);
            // The previous day icon is animated unless it was today's; this unbraced if covers
            // only the next statement.
            if(lastFocusedView!=null && !todaySelected)
            ThemeUtils.animateIcon(getRouter().getActivity(),lastFocusedView,null, null, 100f, 100f);

        }
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained)
    {
        // The saved days and events are copied back and the list redrawn only when the instance
        // was not retained and the presenter already holds both lists.
        if(!instanceStateRetained)
        {
            if(getPresenter().getDays() != null && getPresenter().getEvents() != null)
            {
                getPresenter().setDays(getViewState().getDays());
                getPresenter().setEvents(getViewState().getEvents());
                updateDateRange(selectedCalendar);
                showCalendar();
            }
        }
    }

    @Override
    public void resetCalendar()
    {
        // recyclerView is nulled by unbind, so a call after that does nothing.
        if(recyclerView != null)
        {

            // Clears the presenter's day list in place rather than replacing it.
            if(getPresenter().getDays() != null)
                getPresenter().getDays().clear();
            recyclerView.setAdapter(null);

            calendarView.showDate(selectedCalendar);

        }
    }

    @Override
    public void showCalendar()
    {
        if(recyclerView != null)
        {
            // Copies the presenter's lists into the view state, so onViewStateInstanceRestored can
            // hand them back.
            getViewState().setDays(getPresenter().getDays());
            getViewState().setEvents(getPresenter().getEvents());

            recyclerView.setAdapter(new CalendarRecyclerAdapter(getPresenter(), getActivity()));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            recyclerView.setLayoutManager(layoutManager);

            calendarView.showDate(selectedCalendar);

        }
    }

    @Override
    public void refreshRecycler()
    {
        // Rebuilds only when showCalendar has already set an adapter; a fresh adapter makes the
        // list read the presenter's current data.
        if(recyclerView != null && recyclerView.getAdapter() != null)
        {

            recyclerView.setAdapter(new CalendarRecyclerAdapter(getPresenter(), getActivity()));

        }
    }

    @Override
    public void onNewViewStateInstance()
    {

    }

    @Override
    public CalendarPresenter createPresenter()
    {
        // The presenter starts with an empty HashMap and a ReferenceHolder from the
        // ServiceLocator.
        return new CalendarPresenter(new HashMap<>(), ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public void showMessage(String msg)
    {

    }

    @Override
    public void showEmpty()
    {

    }

    @Override
    public CalendarViewState createViewState()
    {
        return new CalendarViewState();
    }

    /**
     * Inflates one grid cell. Headers show the first letter of the weekday. Day cells show the day
     * number, with today's icon and accent colour for today, and an underlined bold label for the
     * presenter's selected date. Only cells whose label is a number get a click listener.
     */
    final View createDayView(Calendar calendar, boolean isHeader)
    {
        View dayView = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_item, null, false);

        final BackArrowView iconView = dayView.findViewById(R.id.tag_screen_reader_focusable);

        final TextView labelView = dayView.findViewById(R.id.title);

        ThemeUtils.applyTextDefaults(getApplicationContext(), labelView);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, labelView);

        if(isHeader)
        {
            // Takes the first letter of the localized weekday name and upper-cases it; a Monday
            // with an English locale gives "M".
            String day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime()).substring(0, 1).toUpperCase(Locale.getDefault());

            if(!TextUtils.isEmpty(day))
            {
                labelView.setText(day);
            }
        }
        else
        {
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            String day = Integer.toString(dayOfMonth);

            if(!TextUtils.isEmpty(day))
            {
                labelView.setText(day);
            }

            // setDayBoundary changes the calendar passed in by the grid, in place.
            MonthCalendarView.setDayBoundary(calendar, true);
            long startDateMillis = calendar.getTimeInMillis() + 0;
            MonthCalendarView.setDayBoundary(calendar, false);
            long endDateMillis = calendar.getTimeInMillis() + 0;

            if(MonthCalendarView.isToday(calendar))
            {
                ThemeUtils.applyIcon(getApplicationContext(), iconView, AppSettings.getIcon(IconIds.i_calendar_day_active));
                ThemeUtils.setAccentColor(getApplicationContext(), labelView);
            }

            // The isEmpty check keeps the underline span off an empty label.
            if(getPresenter().isSelected(calendar) && !TextUtils.isEmpty(day))
            {
                SpannableString content = new SpannableString(day);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                labelView.setText(content);

                ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, labelView);

            }

        }
        // Matches integers or decimals such as "12" or "-1.5"; header letters fail, so only day
        // cells become clickable.
        if(labelView.getText().toString().matches("-?\\d+(\\.\\d+)?")){

            iconView.setOnClickListener(view -> {
                Calendar cal = Calendar.getInstance();
                // Uses the year and month fields set by the changed callback, not the cell's own
                // calendar: clicking "14" while month is 5 gives June 14 at 00:00:00.
                cal.set(year, month, Integer.valueOf(labelView.getText().toString()), 0, 0, 0);
                getPresenter().selectDate(cal.getTimeInMillis());
                // Animates the previously clicked icon, unless that one was today's.
                if(this.lastFocusedView != null && !todaySelected)
                {
                    ThemeUtils.animateIcon(getActivity(), this.lastFocusedView, null, null, 100f, 100f);
                }
                todaySelected=false;
                Calendar curCal = Calendar.getInstance();
                // The clicked day counts as today only if day, month and year all match the device
                // clock; that cell keeps its icon, and any other gets the plain day icon at 100 by
                // 100.
                if(Integer.valueOf(labelView.getText().toString()) == curCal.get(Calendar.DAY_OF_MONTH)
                        && month == curCal.get(Calendar.MONTH) && year == curCal.get(Calendar.YEAR)){

                    todaySelected = true;
                }else{
                    AppSettings settings = AppComponent.getInstance().getSettings();

                    ThemeUtils.setIcon(getActivity(), iconView, AppSettings.getIcon(IconIds.i_calendar_day), 100, 100, settings.isDarkMode());
                }
                // Remembered so that the next day click or month change can animate this icon.
                this.lastFocusedView = iconView;
            });
        }
        return dayView;
    }

    /**
     * Adapter for the month spinner; every row gets the regular font and default text style, and
     * dropdown rows also get the theme's alternative background.
     */
    private class MonthAdapter extends ArrayAdapter
    {

        public MonthAdapter(Context context, int textViewResourceId, List objects)
        {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            // Dropdown rows also come from super.getView, so they use month_item rather than the
            // dropdown resource set in populateSpinner.
            View item = super.getView(position, convertView, parent);
            item.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

            if(item instanceof TextView)
            {
                ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, ((TextView)item));
                ThemeUtils.applyTextDefaults(getContext(), ((TextView)item));
            }

            return item;
        }

        @Override
        public TextView getView(int position, View convertView, ViewGroup parent)
        {
            // The month_item layout must be a TextView, or this cast throws ClassCastException.
            TextView item = (TextView) super.getView(position, convertView, parent);

            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, item);
            ThemeUtils.applyTextDefaults(getContext(), item);

            return item;
        }
    }

}
