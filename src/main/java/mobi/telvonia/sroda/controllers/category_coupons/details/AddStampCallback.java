/*
 * Handles the reply to an add-stamp request: on any response it reveals the coupon code through
 * the view, lets the view decide on caching the coupon, and sets presenter.discovered. A failed
 * request only logs. It reads presenter.coupon directly, so that field must be set before the call
 * completes.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.util.Log;

import common.app.core.api.model.AddStampResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddStampCallback implements Callback<AddStampResponse> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    AddStampCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<AddStampResponse> call, Response<AddStampResponse> response) {
        view.animateCodeReveal(Long.toString(presenter.coupon.getCode()));
        final boolean isPersonalOffer = presenter.coupon.getUsedAt() == null;
        // parseBoolean is true only for "true" in any case, so singleUse "true" with a null usedAt
        // gives true and the view skips caching; "false", null or a set usedAt gives false and the
        // coupon is cached.
        final boolean isAcceptableAtBranch = Boolean.parseBoolean(presenter.coupon.getSingleUse()) && isPersonalOffer;
        view.cacheCoupon(isAcceptableAtBranch);
        presenter.discovered = true;
    }

    @Override
    public void onFailure(Call<AddStampResponse> call, Throwable throwable) {
        Log.e("Error", "failure while adding stamp");
    }
}
