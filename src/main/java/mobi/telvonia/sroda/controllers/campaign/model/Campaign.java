/*
 * Realm-stored record of a planner item, read through getters alone. coordinates stays one string,
 * so a reader splits it at the comma to get latitude and longitude.
 */
package mobi.telvonia.sroda.controllers.campaign.model;

import io.realm.RealmObject;

/**
 * An item saved to the planner, as the local store keeps it: the item's id (its details open by
 * it), title, picture URL and place ("latitude,longitude").
 */
public class Campaign extends RealmObject {
  private Integer id;
  private String title;
  private String imageUrl;
  private String coordinates;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getCoordinates() {
    return coordinates;
  }
}
