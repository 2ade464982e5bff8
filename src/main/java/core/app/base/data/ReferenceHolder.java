package core.app.base.data;

import com.google.gson.JsonObject;

import java.util.List;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;
import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;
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

  @GET("audio_routes")
  Call<List<RouteItem>> getAudioRoutes();

  @POST("nested")
  Call<NestedResponse> getNestedItems(@Body JsonObject request);

  @POST("item")
  Call<ExhibitDetails> getItemDetails(@Body JsonObject request);

  @POST("stamps")
  Call<StampDetails> getStamps(@Body JsonObject request);

  @POST("stamps/add")
  Call<StampDetails> addStamp(@Body JsonObject request);
}
