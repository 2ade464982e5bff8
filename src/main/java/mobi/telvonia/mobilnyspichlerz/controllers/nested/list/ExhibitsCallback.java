package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.util.Log;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;

import k.J;
import k.b_2;
import k.d_2;

import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.model.ExhibitsData;
import mobi.telvonia.mobilnyspichlerz.utils.NetworkUtils;

/**
 * Handles the nested exhibits request. A reply fills the presenter data; a transport failure falls
 * back to the offline cache.
 */
class ExhibitsCallback implements d_2<ExhibitsData> {
    final NestedListPresenter presenter;
    final NestedListView view;

    ExhibitsCallback(NestedListPresenter presenter, final NestedListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void a(b_2<ExhibitsData> call, J<ExhibitsData> response) {
        // Set before the status check, so every reply replaces the presenter data.
        presenter.data = response.a();
        if (response.b() == 200 && NetworkUtils.isResponseValid(response.b(), view.getContext())) {
            // Empty lists keep getItemCount and bindViewHolder from hitting nulls.
            if (presenter.data.getItems() == null) {
                presenter.data.setItems(new ArrayList());
            }

            if (presenter.data.getOfflineItems() == null) {
                presenter.data.setOfflineItems(new ArrayList());
            }

            presenter.updateView();
        } else {
            view.showMessage(view.getContext().getString(R.string.api_teapot_response));
        }

        // Runs on both branches, so the indicators stop even after an error reply.
        view.hideRefresh();
        view.hideProgress();
    }

    @Override
    public void a(b_2<ExhibitsData> call, Throwable t) {

        Log.e("Error", "failure");

        // A transport failure shows cached data instead of an error message.
        presenter.loadOfflineData();
    }
}
