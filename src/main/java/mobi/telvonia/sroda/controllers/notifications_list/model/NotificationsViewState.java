package mobi.telvonia.sroda.controllers.notifications_list.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mobi.telvonia.sroda.controllers.notifications_list.NotificationsListView;

/**
 * Holds the loaded list, the last page and its number so the screen can be rebuilt from a Bundle.
 */
public class NotificationsViewState implements RestorableViewState<NotificationsListView> {
    private List<NotificationItem> notifications;
    private NotificationPage page;
    private Integer pageNumber;

    public void setNotifications(List<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    public NotificationPage getPage() {
        return page;
    }

    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    @Override
    public void apply(NotificationsListView view, boolean retained) {
    }

    @Override
    public RestorableViewState<NotificationsListView> restoreInstanceState(Bundle bundle) {
        // The token carries the element type, which List.class cannot express because of erasure.
        Type listType = new NotificationListType(this).getType();
        Collection<NotificationItem> list = new Gson().fromJson(bundle.getString("NOTIFICATIONS_LIST"), listType);
        // Copied into an ArrayList so the field holds a mutable list whatever collection type the
        // parse returns; a list saved while still unset comes back as null.
        notifications = list != null ? new ArrayList<>(list) : null;
        pageNumber = new Gson().fromJson(bundle.getString("NOTIFICATIONS_PAGE_NUMBER"), Integer.class);
        page = new Gson().fromJson(bundle.getString("NOTIFICATIONS_PAGE"), NotificationPage.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Writes the list, the page number and the page as strings under the keys
        // restoreInstanceState reads them from.
        bundle.putString("NOTIFICATIONS_LIST", new Gson().toJson(notifications));
        bundle.putString("NOTIFICATIONS_PAGE_NUMBER", new Gson().toJson(pageNumber));
        bundle.putString("NOTIFICATIONS_PAGE", new Gson().toJson(page));
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPage(NotificationPage page) {
        this.page = page;
    }
}
