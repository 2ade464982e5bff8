package core.app.base.data;

import com.google.gson.JsonObject;

import java.util.List;

import mobi.telvonia.sroda.controllers.common.model.RoutesData;
import mobi.telvonia.sroda.controllers.maps.model.MapListener;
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

  @POST("routes/list")
  Call<RoutesData> getRoutesList(@Body JsonObject request);

  @POST("routes/details")
  Call<MapListener> fetchDetails(@Body JsonObject request);
}
