/*
 * Fetches an item's details with a JSON body of device token, app language and id. The result is
 * kept in the inherited item field and pushed to the view through renderItem. Only a failed call
 * falls back to the Realm offline copy; an HTTP error or an empty body shows a message instead. No
 * request is sent while no view is attached.
 */
package mobi.telvonia.sroda.controllers.nested.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import city.qrtag.kleszczewo.R;

import core.app.base.data.ReferenceHolder;

import io.realm.Realm;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.sroda.controllers.offline.model.OfflineItem;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads one item from the server (its offline copy when the request fails) and shows it.
 */
public class ExhibitDetailsPresenter extends BaseDetailsPresenter<ExhibitDetailsView, ExhibitDetails> {

  public ExhibitDetailsPresenter(ReferenceHolder dataSource, Integer itemId) {
    super(dataSource, itemId);
  }

  @Override
  public void loadItem() {
    // The view is needed before the request is built, because its context supplies the device
    // token.
    ifViewAttached(view -> {
      JsonObject request = new JsonObject();
      request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
      request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
      request.add("id", new Gson().toJsonTree(itemId));
      dataSource.getItemDetails(request).enqueue(new Callback<ExhibitDetails>() {
        @Override
        public void onResponse(Call<ExhibitDetails> call, Response<ExhibitDetails> response) {
          // Only status 200 counts as success. Any other status, including another 2xx, shows the
          // api_teapot_response string and leaves item unchanged.
          if (response.code() == 200 && response.body() != null) {
            item = response.body();
            renderItem();
          } else {
            ifViewAttached(v -> v.showMessage(v.getContext().getString(R.string.api_teapot_response)));
          }
        }

        @Override
        public void onFailure(Call<ExhibitDetails> call, Throwable error) {
          // Retrofit reports network errors and unparseable bodies here, and both fall back to the
          // offline copy.
          loadCachedItem();
        }
      });
    });
  }

  void loadCachedItem() {
    ifViewAttached(view -> {
      // The Realm instance is opened and closed within this call. copyFromRealm gives an unmanaged
      // copy, so the item stays usable after close.
      Realm realm = Realm.getDefaultInstance();
      // Matches the offline record by the same id; findFirst returns null when none exists.
      OfflineItem cached = realm.where(OfflineItem.class).equalTo("id", itemId).findFirst();
      if (cached != null) {
        item = new ExhibitDetails(realm.copyFromRealm(cached), itemId);
        renderItem();
      } else {
        // With no cached copy either, the view gets the number_go_button string and item stays as
        // it was.
        view.showMessage(view.getContext().getString(R.string.number_go_button));
      }
      realm.close();
    });
  }

  @Override
  public void renderItem() {
    ifViewAttached(view -> {
      view.setTitle(item.getTitle());
      view.setDescription(item.getDescription());
      // A null media list becomes an empty one, so setPages never receives null.
      view.setPages(item.getMedia() != null ? item.getMedia() : new ArrayList<>());
      // Only a non-empty guide calls setAudioPath; otherwise the audio button keeps its layout
      // visibility.
      if (item.getAudioGuide() != null && !item.getAudioGuide().isEmpty()) {
        view.setAudioPath(item.getAudioGuide());
      }
    });
  }
}
