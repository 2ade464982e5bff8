/*
 * This is the screen the notifications presenter drives: it supplies the Context the request needs
 * and redraws when the rows change.
 */
package mobi.telvonia.sroda.controllers.notifications_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NotificationsListView extends MvpView {
    Context getContext();

    /**
     * Called when the presenter's rows changed (a page arrived, the loading row came or went).
     */
    void showNotifications();
}
