/*
 * This is a Realm-stored holder of routes. The list starts empty rather than null, and the getter
 * returns that list itself, so adding through it changes this object.
 */
package mobi.telvonia.sroda.controllers.offline.storage.model;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;

/**
 * The routes kept in the local store for use without a connection.
 */
public class OfflineItem implements RealmModel {
    private RealmList<RouteDetails> routes = new RealmList<>();

    public List<RouteDetails> getRoutes() {
        return routes;
    }
}
