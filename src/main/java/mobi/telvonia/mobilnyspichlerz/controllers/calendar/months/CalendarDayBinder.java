/*
 * Supplies MonthCalendarView's cells from CalendarController: day cells and weekday headers both
 * come from createCalendarItemView, with false for days and true for headers.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.view.View;

import lib.app.core.ui.widgets.MonthCalendarView;

import java.util.Calendar;

class CalendarDayBinder extends MonthCalendarView.DayBinder {
        /**
         * Set once in onAttach; every cell built later goes through this controller.
         */
        final CalendarController controller;

        CalendarDayBinder(CalendarController controller){
            this.controller = controller;
        }

        @Override
        public View getDayView(Calendar calendar) {
            return controller.createCalendarItemView(calendar, false);
        }

        @Override
        public View getHeaderView(Calendar calendar) {
            return controller.createCalendarItemView(calendar, true);
        }
    }
