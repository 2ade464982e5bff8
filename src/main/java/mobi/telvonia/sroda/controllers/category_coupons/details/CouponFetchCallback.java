/*
 * Retrofit callback for loading one coupon. A non-null body is stored in presenter.coupon and
 * displayed through presenter.showCoupon. A null body or a failed connection only shows a fixed
 * message through the view.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;

class CouponFetchCallback implements Callback<Coupon> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    CouponFetchCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<Coupon> call, Response<Coupon> response) {
        // Retrofit gives a null body for error statuses, so such a response also sets
        // presenter.coupon to null.
        presenter.coupon = response.body();
        if (presenter.coupon != null) {
            presenter.showCoupon();
        } else {
            view.showMessage("Nie udało się pobrać kuponu");
        }
    }

    @Override
    public void onFailure(Call<Coupon> call, Throwable throwable) {
        view.showMessage("Nie udało się połączyć z serwerem");
    }
}
