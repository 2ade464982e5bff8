/*
 * Mosby view-state controller that renders the presenter's notification items. A fresh view state
 * asks the presenter to load. A restored one either reuses the retained state or hands the saved
 * view state back to the presenter first. Each showNotifications copies the items and paging data
 * into the view state before refreshing the adapter, and the next page is requested from the
 * scroll listener through the adapter's load-more listener.
 */
package mobi.telvonia.sroda.controllers.notifications_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.controllers.notifications_list.adapter.NotificationsAdapter;
import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationsViewState;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * Conductor screen of the notifications: the first page on opening, the next one when the list
 * is scrolled to its end.
 */
public class NotificationsListController extends MvpViewStateController<NotificationsListView, NotificationsListPresenter, NotificationsViewState> implements NotificationsListView {
    private RecyclerView recyclerView;
    private NotificationsAdapter adapter;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_notifications_list, container, false);
        TextView header = view.findViewById(R.id.notifications_header);
        ThemeUtils.applyTextDefaults(getContext(), header);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, header);
        ThemeUtils.applyTextScale(getContext(), 1.4f, header);

        // The holders cast this context to MainActivity.
        adapter = new NotificationsAdapter(getPresenter(), getActivity());
        // The listener is stored on the adapter and read back in the scroll listener, so every
        // next-page request goes through this one place.
        adapter.setListener(() -> getPresenter().loadNextPage());
        recyclerView = view.findViewById(R.id.notifications_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires once the last row is visible: with 20 items, once position 19 shows. It
                // fires again on every scroll event while that row stays visible, and with an
                // empty list on every scroll event, since -1 >= -1. loadNextPage must therefore
                // cope with repeated calls.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    adapter.getListener().onLoadMore();
                }
            }
        });
        return view;
    }

    @Override
    public Context getContext() {
        // Overridden to return the application context; the adapter is given the activity
        // separately because its holders need one.
        return getApplicationContext();
    }

    @Override
    public void showNotifications() {
        // Written into the view state before the refresh, so a later restore can rebuild the list
        // and its paging position.
        getViewState().setNotifications(getPresenter().getItems());
        getViewState().setPage(getPresenter().getPage());
        getViewState().setPageNumber(getPresenter().getPageNumber());
        // adapter is null until onCreateView runs, so a call before the view exists only updates
        // the view state.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public NotificationsListPresenter createPresenter() {
        return new NotificationsListPresenter(ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public NotificationsViewState createViewState() {
        return new NotificationsViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Only a brand-new view state triggers the first load; a restored one does not reload.
        getPresenter().loadNotifications();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained in memory, the presenter still has its data. Otherwise
        // the saved state is pushed into the presenter first, so showNotifications reads back the
        // same items it saved.
        if (!instanceStateRetained) {
            getPresenter().restore(getViewState());
        }
        showNotifications();
    }
}
