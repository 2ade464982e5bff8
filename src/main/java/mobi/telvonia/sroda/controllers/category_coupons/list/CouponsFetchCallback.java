/*
 * Retrofit callback for the coupons request. A response with a body goes to showCoupons. A missing
 * body or a failed connection becomes a fixed Polish message shown through showMessage.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the fetched coupons to the presenter; a failed fetch shows a message.
 */
class CouponsFetchCallback implements Callback<CouponsResponse> {
    final CouponsListPresenter presenter;

    CouponsFetchCallback(CouponsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {
        // Retrofit leaves the body null for an unsuccessful HTTP status, so errors reported by the
        // server also end here.
        if (response.body() != null) {
            presenter.showCoupons(response.body());
        } else {
            presenter.showMessage("Nie udało się pobrać kuponów");
        }
    }

    @Override
    public void onFailure(Call<CouponsResponse> call, Throwable throwable) {
        presenter.showMessage("Nie udało się połączyć z serwerem");
    }
}
