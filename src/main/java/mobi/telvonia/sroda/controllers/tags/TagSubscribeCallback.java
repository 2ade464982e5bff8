/*
 * Callback for the subscribe request sent by TagPresenter.selectTag; both handlers are empty, so
 * neither success nor failure changes presenter or view state.
 */
package mobi.telvonia.sroda.controllers.tags;

import app.core.common.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TagSubscribeCallback implements Callback<ApiResponse> {
    final TagPresenter presenter;

    TagSubscribeCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {

    }
}
