/*
 * Gson model of a track. getPoints turns the bare number arrays into osmdroid GeoPoints in the
 * same order and builds a new list on every call.
 */
package mobi.telvonia.sroda.controllers.maps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * A route's track: its points in order, each [latitude, longitude, elevation in metres].
 */
public class RouteTrack {
    @Expose
    @SerializedName("points")
    private List<double[]> points = new ArrayList<>();

    public List<GeoPoint> getPoints() {
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (double[] point : points) {
            // A point with only two values gets elevation 0, so [52.1, 17.2] becomes (52.1, 17.2,
            // 0). An array with fewer than two values throws ArrayIndexOutOfBoundsException.
            geoPoints.add(new GeoPoint(point[0], point[1], point.length > 2 ? point[2] : 0));
        }
        return geoPoints;
    }
}
