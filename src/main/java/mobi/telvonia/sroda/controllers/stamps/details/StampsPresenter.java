/*
 * Loads and updates one stamp card. loadStamps sends the device token and language with the card
 * id. handleScanResult sends the same pair with a scanned code. Both replies go through
 * CardCallback. A missing body or failed call shows the no-connection message, an answer flagged
 * as an error shows its own message, and anything else reaches showCard. showCard rebuilds the
 * caller-owned stamps list from the card, hands it to the view, and ends with either the collected
 * title or the discover button. reload clears the view's stamps first, so on a failed reload the
 * card stays empty and only the message shows. A found beacon triggers a reload.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.app.Activity;
import android.content.Context;

import app.core.common.navigation.ControllerTransaction;

import city.qrtag.kleszczewo.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.ScannerController;
import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;
import mobi.telvonia.sroda.controllers.stamps.details.ui.StampView;
import mobi.telvonia.sroda.controllers.stamps.details.ui.StampViewBuilder;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads one stamp card from the server (the first card when no id is given) and shows its title,
 * banner and stamps; a full card shows the collected state, any other the discover button.
 */
public class StampsPresenter extends MvpBasePresenter<StampsView> {
  private final Integer stampsId;
  /**
   * Owned by the caller; showCard clears and refills it in place on each card.
   */
  private final List<StampView> stamps;
  private final ReferenceHolder api;

  public StampsPresenter(Integer stampsId, List<StampView> stamps, ReferenceHolder api) {
    this.stampsId = stampsId;
    this.stamps = stamps;
    this.api = api;
  }

  public void loadStamps(Context context) {
    JsonObject request = request(context);
    // A null id becomes JsonNull, so "id": null is sent.
    request.add("id", new Gson().toJsonTree(stampsId));
    api.getStamps(request).enqueue(new CardCallback(context));
  }

  /**
   * The discover button: the QR scanner, whose stamp codes add stamps to the card.
   */
  public void startDiscover(Activity activity) {
    ((MainActivity) activity).navigateTo(new ControllerTransaction(new ScannerController(), "ScannerController", true, false));
  }

  public void reload(Activity activity) {
    ifViewAttached(StampsView::clearStamps);
    loadStamps(activity);
  }

  public void onBeaconFound(Activity activity) {
    reload(activity);
  }

  /**
   * A scanned stamp code ("stamp_X" or X): the server adds stamp X and answers the card.
   */
  public void handleScanResult(Context context, String result) {
    JsonObject request = request(context);
    // The split keeps empty parts, and index 1 is the text between the first and second "stamp_".
    // "stamp_42" gives "42", "a stamp_5stamp_6" gives "5", and a code without the marker is sent
    // whole.
    request.add("code", new Gson().toJsonTree(result.contains("stamp_") ? result.split("stamp_", -1)[1] : result));
    api.addStamp(request).enqueue(new CardCallback(context));
  }

  /**
   * Built fresh for every call, so the current token and language are always sent.
   */
  private static JsonObject request(Context context) {
    JsonObject request = new JsonObject();
    request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(context).getToken(context)));
    request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
    return request;
  }

  void showCard(Context context, StampDetails card) {
    ifViewAttached(view -> {
      view.showTitle(card.getTitle());
      view.showBanner(card.getBanner(), card.getDescription());
      stamps.clear();
      // A card without stamps still shows its title and banner, and because isCollected is false
      // it ends with the discover button.
      if (card.getStamps() != null) {
        for (StampDetails.Stamp stamp : card.getStamps()) {
          StampViewBuilder builder = new StampViewBuilder();
          builder.setContext(context);
          builder.setSize(2);
          builder.setTitle(stamp.getTitle());
          builder.setId(stamp.getId());
          builder.setImage(stamp.getImage());
          builder.setCollected(stamp.isCollected());
          // All views are built first and then handed over in one showStamps call.
          stamps.add(builder.build());
        }
      }
      view.showStamps(stamps);
      // Full only when every stamp is collected.
      if (card.isCollected()) {
        view.showCollected(card.getCollectedTitle());
      } else {
        view.showDiscoverButton();
      }
    });
  }

  /**
   * Shows the answered card; an error answer shows its message, no answer the connection one.
   */
  private class CardCallback implements Callback<StampDetails> {
    private final Context context;

    CardCallback(Context context) {
      this.context = context;
    }

    @Override
    public void onResponse(Call<StampDetails> call, Response<StampDetails> response) {
      // Retrofit gives a null body for an error status, so those replies also get the
      // no-connection message.
      StampDetails card = response.body();
      if (card == null) {
        onFailure(call, new IllegalStateException("HTTP " + response.code()));
      } else if (card.getStatus() != null && Boolean.parseBoolean(card.getStatus().getError())) {
        // The card is not redrawn, so after a reload the stamps stay cleared.
        ifViewAttached(view -> view.showSnackbar(card.getStatus().getMessage()));
      } else {
        showCard(context, card);
      }
    }

    @Override
    public void onFailure(Call<StampDetails> call, Throwable t) {
      ifViewAttached(view -> view.showSnackbar(context.getString(R.string.no_connection)));
    }
  }
}
