/*
 * Holds the two lists a nested list screen shows. Gson fills them through the no-arg constructor,
 * the other constructor filters the offline copy down to one exhibition, and the setters let
 * either list be replaced.
 */
package mobi.telvonia.sroda.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mobi.telvonia.sroda.controllers.offline.model.OfflineExhibition;

/**
 * The groups and exhibits of one exhibition, from the server or from the offline copy.
 */
public class NestedResponse {
  @Expose
  @SerializedName("groups")
  private List<NestedGroup> groups;

  @Expose
  @SerializedName("exhibits")
  private List<NestedExhibit> exhibits;

  /**
   * Left for Gson. Unlike the offline constructor, it leaves any list absent from the JSON as
   * null.
   */
  public NestedResponse() {
  }

  /**
   * The entries of the offline copy that belong to this exhibition.
   */
  public NestedResponse(OfflineExhibition offline, Integer exhibitionId) {
    // Both lists start empty, so with no offline groups or exhibits the getters return empty
    // lists, not null.
    groups = new ArrayList<>();
    exhibits = new ArrayList<>();
    if (offline.getGroups() != null) {
      for (NestedGroup group : offline.getGroups()) {
        // Objects.equals never throws and matches a null parent only to a null exhibitionId. With
        // exhibitionId 5, only entries whose parent is 5 are kept, in their offline order.
        if (Objects.equals(group.getParent(), exhibitionId)) groups.add(group);
      }
    }
    if (offline.getExhibits() != null) {
      for (NestedExhibit exhibit : offline.getExhibits()) {
        if (Objects.equals(exhibit.getParent(), exhibitionId)) exhibits.add(exhibit);
      }
    }
  }

  public List<NestedGroup> getGroups() {
    return groups;
  }

  public void setGroups(List<NestedGroup> groups) {
    this.groups = groups;
  }

  public List<NestedExhibit> getExhibits() {
    return exhibits;
  }

  public void setExhibits(List<NestedExhibit> exhibits) {
    this.exhibits = exhibits;
  }
}
