package mobi.telvonia.sroda.controllers.calendar.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads one event from the server and shows it; its dates and hours head the text.
 */
public class CalendarDetailPresenter extends BaseDetailsPresenter<CalendarDetailView, CalendarDetail> {

  public CalendarDetailPresenter(ReferenceHolder dataSource, Integer itemId) {
    super(dataSource, itemId);
  }

  @Override
  public void loadItem() {
    ifViewAttached(view -> {
      JsonObject request = new JsonObject();
      request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
      request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
      request.add("id", new Gson().toJsonTree(itemId));
      dataSource.getEventDetails(request).enqueue(new Callback<CalendarDetail>() {
        @Override
        public void onResponse(Call<CalendarDetail> call, Response<CalendarDetail> response) {
          if (response.body() != null) {
            item = response.body();
            renderItem();
          } else {
            ifViewAttached(v -> v.showMessage(response.message()));
          }
        }

        @Override
        public void onFailure(Call<CalendarDetail> call, Throwable error) {
          ifViewAttached(v -> v.showMessage(error.getMessage()));
        }
      });
    });
  }

  @Override
  public void renderItem() {
    ifViewAttached(view -> {
      view.setTitle(item.getTitle());
      view.setDescription("<b>" + item.getDateStart() + " " + item.getHourStart() + " – " + item.getDateEnd() + " " + item.getHourEnd()
          + "</b><br/>" + (item.getDescription() != null ? item.getDescription() : ""));
      view.setPages(item.getMedia() != null ? item.getMedia() : new ArrayList<>());
    });
  }
}
