/*
 * This is a Realm-stored record holding two lists, of groups and of exhibits, read through getters
 * only. Neither field has a starting value, so an instance built with new returns null from both
 * getters.
 */
package mobi.telvonia.sroda.controllers.offline.model;

import io.realm.RealmList;
import io.realm.RealmModel;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedExhibit;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedGroup;

/**
 * The offline copy of the exhibitions: every group and exhibit, each naming the exhibition (or
 * group) it belongs to.
 */
public class OfflineExhibition implements RealmModel {
  private RealmList<NestedGroup> groups;
  private RealmList<NestedExhibit> exhibits;

  public RealmList<NestedGroup> getGroups() {
    return groups;
  }

  public RealmList<NestedExhibit> getExhibits() {
    return exhibits;
  }
}
