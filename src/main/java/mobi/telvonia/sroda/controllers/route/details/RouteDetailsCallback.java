/*
 * Handles the route details network reply. On status 200 that DeviceIdentity.checkResponse also
 * accepts, it appends one extra page pointing at the route URL and renders. Any other status shows
 * an error message, and a transport failure falls back to offline data.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.util.Log;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RouteDetailsCallback implements Callback<RouteDetails> {

    final RouteDetailsPresenter presenter;
    final RouteDetailsView view;

    RouteDetailsCallback(RouteDetailsPresenter presenter, RouteDetailsView view) {

        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<RouteDetails> call, Response<RouteDetails> response) {

        // The body is stored before the status is checked, so a rejected response still replaces
        // the presenter's item.
        presenter.item = response.body();
        if (response.code() == 200 && DeviceIdentity.checkResponse(response.code(), view.getContext())) {

            // The added page has an empty title and the route's own URL, so it always comes last
            // in the page list.
            ArticleItem zakladka = new ArticleItem();
            zakladka.setTitle("");
            zakladka.setUrl(presenter.item.getUrl());
            presenter.item.getPages().add(zakladka);


            presenter.renderItem();

        } else {
            view.showMessage(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<RouteDetails> call, Throwable t) {
        Log.e("Error", "failure");
        presenter.loadCachedData();
    }
}
