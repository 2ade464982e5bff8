/*
 * Keeps the notification rows for a RecyclerView and loads them from the server one page at a
 * time. loadNotifications starts over at page 1, and loadNextPage asks for the page after
 * pageNumber. Both go through requestPage, whose NotificationsPageCallback reports back to
 * onPageLoaded with the number it asked for. The adapter reads getItems and calls the bind methods
 * for each row, sending a null row to bindLoading. The loading flag is set when a request goes out
 * and cleared when its answer comes, which keeps a second page request from starting in between.
 */
package mobi.telvonia.sroda.controllers.notifications_list;

import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationItem;
import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationPage;
import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationsViewState;
import mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders.HolderView;
import mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders.Loadable;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import shared.app.core.di.AppComponent;

/**
 * The notifications, page by page. The rows are the loaded notifications and, while the next
 * page comes, a null entry standing for the loading row.
 */
public class NotificationsListPresenter extends MvpBasePresenter<NotificationsListView> {
    /**
     * Locale.US keeps both parsing and the printed digits the same whatever the device language
     * is.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    private final ReferenceHolder api;
    /**
     * getItems hands out this very list, not a copy, so whoever reads it sees every later change.
     */
    private final List<NotificationItem> items = new ArrayList<>();
    private NotificationPage page;
    /**
     * This is the number of the last page added, and 0 before any page, so the first page
     * loadNextPage would ask for is 1.
     */
    private int pageNumber;
    private boolean loading;

    public NotificationsListPresenter(ReferenceHolder api) {
        this.api = api;
    }

    public List<NotificationItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public NotificationPage getPage() {
        return page;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Loads the first page in place of any rows.
     */
    public void loadNotifications() {
        items.clear();
        page = null;
        pageNumber = 0;
        requestPage(1);
    }

    /**
     * Adds the loading row and requests the next page, unless one is coming or the last is in.
     */
    public void loadNextPage() {
        // For example, with 3 total pages and pageNumber 3 nothing happens. Nothing happens either
        // when no page has arrived yet or the page carries no total.
        if (loading || page == null || page.getTotalPages() == null || pageNumber >= page.getTotalPages()) {
            return;
        }
        // The null row is added and drawn before the request goes out, and onPageLoaded removes it
        // again.
        items.add(null);
        ifViewAttached(NotificationsListView::showNotifications);
        requestPage(pageNumber + 1);
    }

    private void requestPage(int number) {
        ifViewAttached(view -> {
            // The flag is set only here, in the attached-view branch, where the request is
            // actually sent.
            loading = true;
            JsonObject fields = new JsonObject();
            fields.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
            fields.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
            fields.add("page", new Gson().toJsonTree(number));
            api.getNotifications(fields).enqueue(new NotificationsPageCallback(this, number));
        });
    }

    /**
     * Takes the loading row away and adds the page's notifications (none if it failed).
     */
    void onPageLoaded(int number, NotificationPage loaded) {
        loading = false;
        // Every null is removed wherever it sits, before the page's rows are appended.
        items.removeAll(Collections.singleton(null));
        // A failed or bodiless answer leaves page and pageNumber as they were, so a later
        // loadNextPage asks for the same page again.
        if (loaded != null && loaded.getNotifications() != null) {
            page = loaded;
            pageNumber = number;
            items.addAll(loaded.getNotifications());
        }
        ifViewAttached(NotificationsListView::showNotifications);
    }

    /**
     * The rows a saved view state holds, after the app was recreated.
     */
    public void restore(NotificationsViewState viewState) {
        items.clear();
        if (viewState.getNotifications() != null) {
            items.addAll(viewState.getNotifications());
            // Nulls are dropped so that a loading row saved mid-request does not come back, since
            // the loading flag is not part of the restored state.
            items.removeAll(Collections.singleton(null));
        }
        page = viewState.getPage();
        // A state saved without a page number restarts the count at 0.
        pageNumber = viewState.getPageNumber() != null ? viewState.getPageNumber() : 0;
    }

    public void bindNotification(int position, RecyclerView.ViewHolder holder) {
        HolderView view = (HolderView) holder;
        NotificationItem item = items.get(position);
        view.setTitle(item.getTitle());
        view.setDescription(item.getMessage());
        view.setPhoto(item.getImageUrl());
        // Every bind fades the row in again over 300 ms, and onHolderDetached stops the fade when
        // the row leaves the screen.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        view.startAnimation(fadeIn);
    }

    public void bindNotificationDetails(int position, RecyclerView.ViewHolder holder) {
        HolderView view = (HolderView) holder;
        NotificationItem item = items.get(position);
        view.setDate(formatDate(item.getTime()));
        view.setTags(item.getTags() != null ? item.getTags() : new ArrayList<>());
    }

    public void bindLoading(int position, RecyclerView.ViewHolder holder) {
        ((Loadable) holder).setLoading(loading);
    }

    public void onHolderDetached(RecyclerView.ViewHolder holder) {
        if (holder instanceof HolderView) {
            ((HolderView) holder).clearAnimation();
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as "dd.MM.yyyy"; other text as it is.
     */
    static String formatDate(String time) {
        if (time == null) {
            return "";
        }
        try {
            // DateFormat.parse only needs the start of the text to match, so anything after the
            // seconds is ignored rather than returned as is.
            return DATE_FORMAT.format(TIME_FORMAT.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
