/*
 * This is the Retrofit callback for one notifications page request, made anew for each request.
 * Both outcomes end in the presenter's onPageLoaded, which always removes the loading row. A
 * response without a body, as Retrofit gives for an error status, is logged with its status
 * message and passed on as null.
 */
package mobi.telvonia.sroda.controllers.notifications_list;

import android.util.Log;

import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationPage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands one requested page to the presenter; a failed request only ends the loading.
 */
class NotificationsPageCallback implements Callback<NotificationPage> {
    final NotificationsListPresenter presenter;
    /**
     * This number is handed back so the presenter records which page the rows belong to.
     */
    final int pageNumber;

    NotificationsPageCallback(NotificationsListPresenter presenter, int pageNumber) {
        this.presenter = presenter;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onResponse(Call<NotificationPage> call, Response<NotificationPage> response) {
        if (response.body() == null) {
            Log.e("notifications", response.message());
        }
        presenter.onPageLoaded(pageNumber, response.body());
    }

    @Override
    public void onFailure(Call<NotificationPage> call, Throwable t) {
        Log.e("notifications", "Notifications fetch failed", t);
        presenter.onPageLoaded(pageNumber, null);
    }
}
