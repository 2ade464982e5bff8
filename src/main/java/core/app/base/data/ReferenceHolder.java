package core.app.base.data;

import app.core.common.api.model.ApiResponse;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;
import mobi.telvonia.sroda.controllers.places.PlaceCategory;
import mobi.telvonia.sroda.controllers.places.PlaceGroup;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationPage;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.data.ArticleSource;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's server API.
 */
public interface ReferenceHolder {
  @GET("settings")
  Call<AppSettings> getSettings();

  @POST("home")
  Call<List<NewsItem>> getHomeData(@Body JsonObject request);

  @GET("audio_routes")
  Call<List<RouteItem>> getAudioRoutes();
  @GET("plans")
  Call<List<PlaceCategory>> getPlans();

  /**
   * The place groups of a section of the plans screen's map (0 to 3).
   */
  @GET("places/{section}")
  Call<List<PlaceGroup>> getPlaceGroups(@Path("section") int section);

  @GET("coupon_categories")
  Call<List<CouponCategory>> getCouponCategories();

  /**
   * The tag ids the device (uuid) is subscribed to.
   */
  @POST("tags")
  Call<List<Integer>> getSubscribedTags(@Body JsonObject request);

  /**
   * Subscribes the device (uuid) to the tag (tag_id), or unsubscribes it if it is subscribed.
   */
  @POST("tags/subscribe")
  Call<ApiResponse> subscribeTag(@Body JsonObject request);

  /**
   * One page (page, from 1) of the notifications in a language (lang).
   */
  @POST("notifications")
  Call<NotificationPage> getNotifications(@Body JsonObject request);
  @POST("nested")
  Call<NestedResponse> getNestedItems(@Body JsonObject request);

  @POST("item")
  Call<ExhibitDetails> getItemDetails(@Body JsonObject request);

  /**
   * The start section's article in a language (lang).
   */
  @POST("article")
  Call<ArticleSource> getArticle(@Body JsonObject request);

  /**
   * The start section's media items (pictures, audio, video) in a language (lang).
   */
  @POST("media")
  Call<ArrayList<ArticleItem>> getMedia(@Body JsonObject request);
}
