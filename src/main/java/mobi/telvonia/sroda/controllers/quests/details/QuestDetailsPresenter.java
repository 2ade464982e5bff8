package mobi.telvonia.sroda.controllers.quests.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads one quest from the server and shows its title, text, length, time and duration.
 */
public class QuestDetailsPresenter extends BaseDetailsPresenter<QuestDetailsController, Quest> {

  public QuestDetailsPresenter(ReferenceHolder dataSource, Integer itemId) {
    super(dataSource, itemId);
  }

  @Override
  public void loadItem() {
    ifViewAttached(view -> {
      JsonObject request = new JsonObject();
      request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
      request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
      request.add("id", new Gson().toJsonTree(itemId));
      dataSource.getQuestDetails(request).enqueue(new Callback<Quest>() {
        @Override
        public void onResponse(Call<Quest> call, Response<Quest> response) {
          if (response.body() != null) {
            item = response.body();
            renderItem();
          } else {
            ifViewAttached(v -> v.showMessage(response.message()));
          }
        }

        @Override
        public void onFailure(Call<Quest> call, Throwable error) {
          ifViewAttached(v -> v.showMessage(error.getMessage()));
        }
      });
    });
  }

  @Override
  public void renderItem() {
    ifViewAttached(view -> {
      view.setTitle(item.getTitle());
      view.setDescription(item.getDescription() != null ? item.getDescription() : "");
      view.setPages(item.getMedia() != null ? item.getMedia() : new ArrayList<>());
      view.setQuest(item);
    });
  }
}
