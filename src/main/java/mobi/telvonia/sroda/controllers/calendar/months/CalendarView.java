/*
 * Callbacks the calendar presenter can use on its screen: messages, an empty state, a Context, and
 * resetting, showing or refreshing the day list.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface CalendarView extends MvpView
{
    public abstract void showMessage(String msg);
    public abstract void showEmpty();
    public abstract Context getContext();
    public void resetCalendar();
    public void showCalendar();

    public void refreshRecycler();

}
