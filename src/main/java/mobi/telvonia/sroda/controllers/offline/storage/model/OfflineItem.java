package mobi.telvonia.sroda.controllers.offline.storage.model;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import mobi.telvonia.sroda.controllers.maps.model.MapListener;

/**
 * The routes kept in the local store for use without a connection.
 */
public class OfflineItem implements RealmModel {
    private RealmList<MapListener> routes = new RealmList<>();

    public List<MapListener> getRoutes() {
        return routes;
    }
}
