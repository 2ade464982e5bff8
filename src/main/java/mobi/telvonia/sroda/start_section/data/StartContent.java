/*
 * Sends a start-section request and routes its answer. article and media each build a JSON body
 * with the settings' current language, enqueue it asynchronously on a ReferenceHolder service, and
 * use a new StartContent as the callback. onResponse hands a successful body to the Show callback.
 * Any other answer goes to onFailure, which only shows the no-connection toast. audioPage and
 * videoPage turn an already loaded media list into player pages.
 */
package mobi.telvonia.sroda.start_section.data;

import android.content.Context;
import android.widget.Toast;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.controllers.ControllerVPMP4;
import mobi.telvonia.sroda.controllers.ControllerVPMP3;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads what a start-section screen shows (the article, the media items) from the server in the
 * settings' language and hands it to the screen; without an answer the no-connection message
 * shows.
 */
public class StartContent<T> implements Callback<T> {
  public interface Show<T> {
    void show(T content);
  }

  private final Context context;
  private final Show<T> show;

  private StartContent(Context context, Show<T> show) {
    this.context = context;
    this.show = show;
  }

  private static JsonObject request() {
    JsonObject request = new JsonObject();
    // The language is read on each request, so a language change takes effect from the next load
    // on.
    request.addProperty("lang", AppComponent.getInstance().getSettings().getLanguage());
    return request;
  }

  public static void article(Context context, Show<ArticleSource> show) {
    ServiceLocator.createService(ReferenceHolder.class).getArticle(request()).enqueue(new StartContent<>(context, show));
  }

  /**
   * The start section's media items: pictures, audio and video.
   */
  public static void media(Context context, Show<ArrayList<ArticleItem>> show) {
    ServiceLocator.createService(ReferenceHolder.class).getMedia(request()).enqueue(new StartContent<>(context, show));
  }

  /**
   * The audio page of the first audio item.
   */
  public static ControllerVPMP3 audioPage(List<ArticleItem> media) {
    ControllerVPMP3 page = new ControllerVPMP3();
    page.setItem(first(media, ArticleItem.ItemType.AUDIO));
    return page;
  }

  /**
   * The video page of the first video item.
   */
  public static ControllerVPMP4 videoPage(List<ArticleItem> media) {
    ControllerVPMP4 page = new ControllerVPMP4();
    page.setItem(first(media, ArticleItem.ItemType.VIDEO));
    return page;
  }

  private static ArticleItem first(List<ArticleItem> media, ArticleItem.ItemType type) {
    // media must not be null. When no item has the type, null is returned and the page gets a null
    // item.
    for (ArticleItem item : media) {
      if (item.getType() == type) {
        return item;
      }
    }
    return null;
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // Both conditions must hold before show runs. A 500 answer and a 200 answer with no body both
    // end in the toast.
    if (response.isSuccessful() && response.body() != null) {
      show.show(response.body());
    } else {
      onFailure(call, new IllegalStateException("HTTP " + response.code()));
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // The throwable is not used; every failure gives the same long toast on the context held since
    // the request.
    Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
  }
}
