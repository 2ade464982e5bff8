/*
 * Adapts the month grid's day-binder callbacks to CalendarController, which builds both kinds of
 * cell; the boolean passed to createDayView separates weekday headers (true) from day-of-month
 * cells (false).
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.view.View;

import lib.app.core.ui.widgets.MonthCalendarView;

import java.util.Calendar;

class CalendarBinder extends MonthCalendarView.DayBinder
{
    final CalendarController controller;

    CalendarBinder(CalendarController controller)
    {
        this.controller = controller;
    }

    @Override
    public View getDayView(Calendar calendar)
    {
        return controller.createDayView(calendar, false);
    }

    @Override
    public View getHeaderView(Calendar calendar)
    {
        return controller.createDayView(calendar, true);
    }
}
