/*
 * Retrofit interface for every server call the app makes: settings, home feed, routes, plans and
 * places, coupons and stamps, tags, notifications, nested items, quizzes, events, quests and
 * start-section content. Each method returns a Call that does nothing until it is executed or
 * enqueued. GET methods take no body. POST methods send a JsonObject built by the caller, so its
 * field names must match what the server reads. Paths are relative and resolved against the base
 * URL given when the service is built.
 */
package core.app.base.data;

import app.core.common.api.model.ApiResponse;

import com.google.gson.JsonObject;

import common.app.core.api.model.AddStampResponse;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.controllers.affiliation.model.Affiliation;
import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponsResponse;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.controllers.common.model.RoutesData;
import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;
import mobi.telvonia.sroda.controllers.places.PlaceCategory;
import mobi.telvonia.sroda.controllers.places.PlaceGroup;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.notifications_list.model.NotificationPage;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.data.ArticleSource;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;

/**
 * The app's server API.
 */
public interface ReferenceHolder {
  /**
   * Settings, audio routes, plans and coupon categories take no arguments, so each sends the same
   * request every time.
   */
  @GET("settings")
  Call<AppSettings> getSettings();

  /**
   * The home feed sends a JSON body and is answered with a plain list of NewsItem rather than a
   * wrapper object.
   */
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

  /**
   * Nested items and a single item's details (item) use different answer types: a NestedResponse
   * for the list and ExhibitDetails for one item.
   */
  @POST("nested")
  Call<NestedResponse> getNestedItems(@Body JsonObject request);

  @POST("item")
  Call<ExhibitDetails> getItemDetails(@Body JsonObject request);

  /**
   * Coupon list, single coupon and coupon stamp; only the stamp call answers with
   * AddStampResponse, whose error text reports the outcome.
   */
  @POST("coupons")
  Call<CouponsResponse> getCoupons(@Body JsonObject request);

  @POST("coupons/details")
  Call<Coupon> getCoupon(@Body JsonObject request);

  @POST("stamps/coupon")
  Call<AddStampResponse> addCouponStamp(@Body JsonObject request);

  @POST("affiliation")
  Call<Affiliation> getAffiliation(@Body JsonObject request);
  /**
   * The quiz list gives QuizEntity rows; loading one quiz (quiz) gives its questions as a plain
   * list.
   */
  @POST("quizzes")
  Call<List<QuizEntity>> getQuizzes(@Body JsonObject request);

  @POST("quiz")
  Call<List<QuizQuestion>> loadQuiz(@Body JsonObject request);
  /**
   * events lists CalendarDetail objects and event returns one, so the list and the details share a
   * type.
   */
  @POST("events")
  Call<List<CalendarDetail>> getEvents(@Body JsonObject request);

  @POST("event")
  Call<CalendarDetail> getEventDetails(@Body JsonObject request);
  /**
   * Reading stamps and adding one both answer with the full StampDetails.
   */
  @POST("stamps")
  Call<StampDetails> getStamps(@Body JsonObject request);

  @POST("stamps/add")
  Call<StampDetails> addStamp(@Body JsonObject request);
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

  /**
   * Route list and route details (fetchDetails) answer with RoutesData and RouteDetails
   * respectively.
   */
  @POST("routes/list")
  Call<RoutesData> getRoutesList(@Body JsonObject request);

  @POST("routes/details")
  Call<RouteDetails> fetchDetails(@Body JsonObject request);

  /**
   * Quests and a single quest (quest) share the Quest type.
   */
  @POST("quests")
  Call<List<Quest>> getQuests(@Body JsonObject request);

  @POST("quest")
  Call<Quest> getQuestDetails(@Body JsonObject request);
}
