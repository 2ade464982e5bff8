/*
 * Realm-storable checkpoint whose @Expose fields are filled by Gson. It exposes no setters, so its
 * values come from deserialization or from Realm.
 */
package mobi.telvonia.sroda.controllers.maps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import org.osmdroid.util.GeoPoint;

/**
 * A point of interest on a route, shown as a marker with an info window.
 */
public class RouteCheckpoint implements RealmModel {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new GeoPoint from the two raw doubles on every call. A coordinate missing from the
     * JSON stays 0, so a checkpoint with neither coordinate lands at 0,0.
     */
    public GeoPoint getLocation() {
        return new GeoPoint(latitude, longitude);
    }
}
