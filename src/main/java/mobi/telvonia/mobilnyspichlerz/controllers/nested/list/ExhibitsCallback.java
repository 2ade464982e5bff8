/*
 * Handles the asynchronous result of the nested-items request. On a 200 response that also passes
 * DeviceIdentity.checkResponse, it gives the presenter non-null group and exhibit lists and asks
 * it to redraw; any other response shows an error toast. A network failure falls back to the
 * presenter's cached offline data.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.util.Log;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.utils.DeviceIdentity;

class ExhibitsCallback implements Callback<NestedResponse> {
    final NestedListPresenter presenter;
    final NestedListView view;

    ExhibitsCallback(NestedListPresenter presenter, final NestedListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<NestedResponse> call, Response<NestedResponse> response) {
        // The body is stored before the status is checked, so presenter data is replaced by every
        // response.
        presenter.data = response.body();
        if (response.code() == 200 && DeviceIdentity.checkResponse(response.code(), view.getContext())) {
            // Empty lists keep getItemCount and bindItem from reading null.
            if (presenter.data.getGroups() == null) {
                presenter.data.setGroups(new ArrayList());
            }

            if (presenter.data.getExhibits() == null) {
                presenter.data.setExhibits(new ArrayList());
            }

            presenter.updateView();
        } else {
            view.showMessage(view.getContext().getString(R.string.api_teapot_response));
        }

        view.hideRefresh();
        view.hideProgress();
    }

    @Override
    public void onFailure(Call<NestedResponse> call, Throwable t) {

        Log.e("Error", "failure");

        presenter.loadOfflineData();
    }
}
