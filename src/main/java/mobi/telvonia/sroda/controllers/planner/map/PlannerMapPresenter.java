/*
 * Turns the campaigns kept in the local store into one group of map items for the planner map.
 * loadItems reads them synchronously on the calling thread, then hands the group to the view only
 * if one is attached.
 */
package mobi.telvonia.sroda.controllers.planner.map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;

import java.util.List;

import mobi.telvonia.sroda.controllers.campaign.model.Campaign;
import mobi.telvonia.sroda.controllers.places.PlaceEntry;
import mobi.telvonia.sroda.controllers.planner.map.model.MapItemGroup;

public class PlannerMapPresenter extends MvpBasePresenter<MapView> {

  /**
   * The planner's saved items (Campaign, from the local store) as one group of map items.
   */
  public void loadItems() {
    Realm realm = Realm.getDefaultInstance();
    // copyFromRealm detaches the results, so they stay readable after the realm is closed on the
    // next line.
    List<Campaign> campaigns = realm.copyFromRealm(realm.where(Campaign.class).findAll());
    realm.close();

    MapItemGroup group = new MapItemGroup();
    for (Campaign campaign : campaigns) {
      JsonObject item = new JsonObject();
      item.addProperty("id", campaign.getId());
      item.addProperty("location", campaign.getCoordinates());
      item.addProperty("name", campaign.getTitle());
      // Gson fills PlaceEntry from the keys id, location and name, so those keys have to match its
      // serialized field names.
      group.getItems().add(new Gson().fromJson(item, PlaceEntry.class));
    }
    ifViewAttached(view -> view.showItems(group));
  }
}
