/*
 * Realm-storable entry filled by Gson from its four @Expose fields, with no setters. The parent id
 * ties each entry to the list it appears in.
 */
package mobi.telvonia.sroda.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

/**
 * One row of an exhibition: its id, the exhibition (or group) it belongs to, title and picture.
 */
public class NestedEntry implements RealmModel {
  @Expose
  @SerializedName("id")
  private Integer id;

  /**
   * Boxed, so an entry without a parent keeps null. NestedResponse compares it with Objects.equals
   * to pick out one exhibition's entries.
   */
  @Expose
  @SerializedName("parent")
  private Integer parent;

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("image")
  private String image;

  public Integer getId() {
    return id;
  }

  public Integer getParent() {
    return parent;
  }

  public String getTitle() {
    return title;
  }

  public String getImage() {
    return image;
  }
}
