package core.app.base.data;

import com.google.gson.JsonObject;

import common.app.core.api.model.AddStampResponse;

import java.util.List;

import mobi.telvonia.sroda.controllers.affiliation.model.Affiliation;
import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponsResponse;
import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's server API.
 */
public interface ReferenceHolder {
  @GET("settings")
  Call<AppSettings> getSettings();

  @POST("home")
  Call<List<NewsItem>> getHomeData(@Body JsonObject request);

  @POST("coupons")
  Call<CouponsResponse> getCoupons(@Body JsonObject request);

  @POST("coupons/details")
  Call<Coupon> getCoupon(@Body JsonObject request);

  @POST("stamps/coupon")
  Call<AddStampResponse> addCouponStamp(@Body JsonObject request);

  @POST("affiliation")
  Call<Affiliation> getAffiliation(@Body JsonObject request);
}
