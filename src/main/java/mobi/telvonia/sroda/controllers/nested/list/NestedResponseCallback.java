/*
 * Retrofit callback for the nested list request. Any reply replaces the presenter's response. When
 * the status is 200 and DeviceIdentity accepts it, the null lists are filled and the view is
 * updated; any other reply shows an error toast. A failed call falls back to the data stored in
 * Realm.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.util.Log;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NestedResponseCallback implements Callback<NestedResponse> {
    final NestedPresenter presenter;
    final NestedView view;

    NestedResponseCallback(NestedPresenter presenter, NestedView view) {
        this.presenter = presenter;
        this.view = view;
    }
    @Override
    public void onResponse(Call<NestedResponse> call, Response<NestedResponse> result) {
        // Assigned before the status check, so an error reply, whose body Retrofit leaves null,
        // also replaces the previous response.
        presenter.response = result.body();

        if (result.code() == 200 && DeviceIdentity.checkResponse(result.code(), view.getContext())) {
            if (presenter.response.getGroups() == null) {
                presenter.response.setGroups(new ArrayList<>());
            }

            if (presenter.response.getExhibits() == null) {
                presenter.response.setExhibits(new ArrayList<>());
            }

            presenter.updateView();
        } else {

            view.showError(view.getContext().getString(R.string.api_teapot_response));
        }
        // The spinners stop on both success and error.
        view.hideRefreshing();
        view.hideProgressBar();
    }

    @Override
    public void onFailure(Call<NestedResponse> call, Throwable error) {
        Log.e("Error", "failure");
        // loadFromRealm hides the spinners itself, so this path needs no separate call.
        presenter.loadFromRealm();
    }
}
