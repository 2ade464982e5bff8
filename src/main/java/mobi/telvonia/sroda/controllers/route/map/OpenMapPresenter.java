/*
 * Puts a route onto an osmdroid map and a line chart. The track and marker lists come from the
 * caller and are cleared and refilled in place, so the caller sees the same contents.
 * setRouteDetails must come first, since prepareMap and showMarkers read routeDetails without a
 * null check. prepareMap fills the track, and showRoute and loadChart only read it, so they follow
 * it. showMarkers adds a marker for each checkpoint. Location tracking is a separate overlay:
 * centerOnLocation only acts once startLocationTracking has run and a fix exists. detachView stops
 * tracking before the view goes.
 */
package mobi.telvonia.sroda.controllers.route.map;


import city.qrtag.kleszczewo.R;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.maps.model.RouteCheckpoint;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Draws a route on the map: its track, a marker with an info window per checkpoint, the
 * elevation along the track, and the user's location.
 */
public class OpenMapPresenter extends MvpBasePresenter<OpenMapView> {
    private final ReferenceHolder dataSource;
    /**
     * Owned by the caller and filled by prepareMap; empty until then.
     */
    private final List<GeoPoint> track;
    private final List<Marker> markers;
    private RouteDetails routeDetails;
    private MyLocationNewOverlay locationOverlay;

    public OpenMapPresenter(ReferenceHolder dataSource, List<GeoPoint> track, List<Marker> markers) {
        this.dataSource = dataSource;
        this.track = track;
        this.markers = markers;
    }

    public RouteDetails getRouteDetails() {
        return routeDetails;
    }

    /**
     * Must be set before prepareMap and showMarkers run.
     */
    public void setRouteDetails(RouteDetails routeDetails) {
        this.routeDetails = routeDetails;
    }

    /**
     * OpenStreetMap tiles, centred on the start of the track.
     */
    public void prepareMap() {
        ifViewAttached(view -> {
            // osmdroid sends this user agent with tile requests; the app's package name identifies
            // it.
            Configuration.getInstance().setUserAgentValue(view.getContext().getPackageName());
            MapView map = view.getMapView();
            map.setTileSource(TileSourceFactory.MAPNIK);
            map.setMultiTouchControls(true);
            // Cleared first so a second call does not append the points again.
            track.clear();
            // Without a route the track stays empty: zoom is still set, but the map is not centred
            // and the chart gets no points.
            if (routeDetails.getRoute() != null) {
                track.addAll(routeDetails.getRoute().getPoints());
            }
            map.getController().setZoom(15.0);
            if (!track.isEmpty()) {
                map.getController().setCenter(track.get(0));
            }
        });
    }

    public void showRoute() {
        ifViewAttached(view -> {
            // Each call adds a new overlay, so calling it twice stacks two lines.
            Polyline line = new Polyline(view.getMapView());
            line.setPoints(track);
            line.getOutlinePaint().setColor(ThemeUtils.getThemeColor(view.getContext(), ThemeUtils.ThemeColor.primaryColor));
            view.getMapView().getOverlays().add(line);
        });
    }

    /**
     * A tap on a marker opens its info window with the checkpoint's title and description.
     */
    public void showMarkers() {
        ifViewAttached(view -> {
            // The list then holds only this call's markers.
            markers.clear();
            for (RouteCheckpoint checkpoint : routeDetails.getCheckpoints()) {
                Marker marker = new Marker(view.getMapView());
                marker.setPosition(checkpoint.getLocation());
                marker.setTitle(checkpoint.getTitle());
                marker.setSnippet(checkpoint.getDescription());
                // Bottom-centre anchor puts the pin's tip on the checkpoint.
                marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                markers.add(marker);
            }
            view.getMapView().getOverlays().addAll(markers);
        });
    }

    /**
     * Elevation (m) over the distance along the track (km).
     */
    public void loadChart() {
        ifViewAttached(view -> {
            List<Entry> entries = new ArrayList<>();
            double distance = 0;
            // x is the running distance: each step adds the metres from the previous point divided
            // by 1000. For legs of 500 m and 700 m, the points sit at 0, 0.5 and 1.2 km.
            for (int i = 0; i < track.size(); i++) {
                if (i > 0) {
                    distance += track.get(i - 1).distanceToAsDouble(track.get(i)) / 1000;
                }
                // Both values are narrowed to float, which the chart entries take.
                entries.add(new Entry((float) distance, (float) track.get(i).getAltitude()));
            }
            LineDataSet elevation = new LineDataSet(entries, view.getContext().getString(R.string.route_elevation));
            elevation.setColor(ThemeUtils.getThemeColor(view.getContext(), ThemeUtils.ThemeColor.primaryColor));
            view.getChart().setData(new LineData(elevation));
            // invalidate makes the chart redraw with the new data.
            view.getChart().invalidate();
        });
    }

    /**
     * The user's location on the map, from the device's location providers.
     */
    public void startLocationTracking() {
        ifViewAttached(view -> {
            // Stops any earlier overlay's provider so repeated calls do not leave two running.
            stopLocationTracking();
            locationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(view.getContext()), view.getMapView());
            locationOverlay.enableMyLocation();
            view.getMapView().getOverlays().add(locationOverlay);
        });
    }

    /**
     * The map goes to the user's location and follows it.
     */
    public void centerOnLocation() {
        ifViewAttached(view -> {
            // Does nothing before the first fix or before tracking started.
            if (locationOverlay != null && locationOverlay.getMyLocation() != null) {
                view.getMapView().getController().animateTo(locationOverlay.getMyLocation());
                locationOverlay.enableFollowLocation();
            }
        });
    }

    private void stopLocationTracking() {
        if (locationOverlay != null) {
            locationOverlay.disableMyLocation();
        }
    }

    @Override
    public void detachView() {
        // Stopped before the view is detached, so location updates end with the screen.
        stopLocationTracking();
        super.detachView();
    }
}
