/*
 * Turns a PlaceEntry into a map cluster item: it parses the location string into a LatLng and
 * copies the name, id and type. PlaceMarkerRenderer uses getTitle as each marker's title.
 */
package mobi.telvonia.sroda.controllers.places;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;
import app.core.common.geo.LocationUtils;

public class PlaceItem implements ClusterItem {
    private Long id;
    private Integer type;
    private LatLng position;
    private String title;

    public PlaceItem(PlaceEntry placeEntry) {
        Location location = LocationUtils.toLocation(placeEntry.getLocation());

        // When the location cannot be parsed, every field stays null, including position, which
        // getPosition then returns.
        if (location == null) {
            return;
        }

        this.position = new LatLng(location.getLatitude(), location.getLongitude());
        this.title = placeEntry.getName();
        // Throws NullPointerException when the entry has a parseable location but no id.
        this.id = placeEntry.getId().longValue();
        this.type = placeEntry.getType();
    }

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        // No place ever supplies snippet text.
        return null;
    }
}
