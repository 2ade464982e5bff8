/*
 * Loads one route for the details view and pushes its data into it. loadItem sends token, id and
 * language to the data source, and RouteDetailsCallback stores the result and calls renderItem, or
 * calls loadCachedData on failure, which rebuilds the item from the first offline record in Realm.
 * Each step runs only while a view is attached. The controller keeps lastLocation up to date
 * through setLastLocation.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;
import core.app.common.storage.files.FileStorage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.offline.storage.model.OfflineItem;
import mobi.telvonia.sroda.utils.DeviceIdentity;

public class RouteDetailsPresenter extends BaseDetailsPresenter<RouteDetailsView, RouteDetails> {

    /**
     * The latest fix reported by the controller's location callbacks.
     */
    private Location lastLocation;

    public RouteDetailsPresenter(ReferenceHolder refHolder, Integer id) {
        super(refHolder, id);
    }

    final void loadCachedData() {
        ifViewAttached((view) -> {
            // copyFromRealm detaches the record, so the built item stays usable after the Realm is
            // closed. If no offline record exists, nothing is rendered.
            Realm _realm = Realm.getDefaultInstance();
            _realm.beginTransaction();
            OfflineItem mapOffline = _realm.where(OfflineItem.class).findFirst();
            if (mapOffline != null) {
                OfflineItem result = _realm.copyFromRealm(mapOffline);
                item = new RouteDetails(result, this.itemId);
                renderItem();
            }

            _realm.commitTransaction();
            _realm.close();
        });
    }

    @Override
    public void renderItem() {

        ifViewAttached((view) -> {

            // Requires a non-null audio URL. Online, the URL is streamed; offline, the file named
            // after the last path segment is taken from the Movies folder, so "a/b/track.mp3" maps
            // to "track.mp3".
            if (!item.getAudioUrl().isEmpty()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
                    view.setAudioPath(item.getAudioUrl());
                else
                    view.setAudioPath(FileStorage.getInstance()
                            .getFile(item.getAudioUrl()
                                     .substring(item.getAudioUrl().lastIndexOf('/') + 1),
                                    FileStorage.Folder.Movies).getAbsolutePath());
            }

            if (!item.getVideoUrl().isEmpty())
                view.setVideoUrl(item.getVideoUrl());


            // The start button is set up last, after all displayed fields are filled.
            view.setDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.setPages(item.getPages());
            view.setDistance(item.getDistance());
            view.setIconsBackgroundColor(item.getIconsBackgroundColor());
            view.setLength(item.getLength());
            view.setTime(item.getDuration());
            view.setupStartButton();

        });
    }

    @Override
    public void loadItem() {
        JsonObject parameters = new JsonObject();

        // Parameters are only built and sent while a view is attached, because the token lookup
        // needs its context.
        ifViewAttached((view) -> {
            parameters.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));

            parameters.add("id", new Gson().toJsonTree(itemId));

            parameters.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));

            dataSource.fetchDetails(parameters).enqueue(new RouteDetailsCallback(this, (view)));
        });
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }
}
