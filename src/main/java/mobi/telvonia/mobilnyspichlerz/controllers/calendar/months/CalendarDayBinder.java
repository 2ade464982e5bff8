package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.view.View;

import app.core.common.ui.views.CalendarView;

import java.util.Calendar;

/**
 * Supplies grid cells to the calendar view: false builds day cells, true builds weekday headers.
 */
class CalendarDayBinder extends CalendarView.DayBinder {
        final CalendarController controller;

        CalendarDayBinder(CalendarController controller){
            this.controller = controller;
        }

        @Override
        public View createDayView(Calendar calendar) {
            return controller.createCalendarItemView(calendar, false);
        }

        @Override
        public View createWeekdayView(Calendar calendar) {
            return controller.createCalendarItemView(calendar, true);
        }
    }
