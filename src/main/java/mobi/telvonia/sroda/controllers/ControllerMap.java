/*
 * Owns a MapView built in onCreateView and forwards the controller's lifecycle to it: attach
 * resumes it, detach pauses it, and destroying the view destroys it and clears map and
 * clusterManager. The map arrives asynchronously, and its callback sets up clustering and then
 * draws the stored places. updatePlaces therefore needs isReady() to be true, while setPlaces only
 * stores the list for that callback.
 */
package mobi.telvonia.sroda.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.places.PlaceEntry;
import mobi.telvonia.sroda.controllers.places.PlaceItem;
import mobi.telvonia.sroda.controllers.places.PlaceMarkerRenderer;
import mobi.telvonia.sroda.utils.DimensionUtils;

/**
 * A map of places, clustered (PlaceMarkerRenderer), the camera fitted to them. Places given
 * before the map is ready (setPlaces) are shown when it is; after that, updatePlaces shows them
 * at once. A place whose location can't be read is left out.
 */
public class ControllerMap extends Controller {
    private MapView mapView;
    private GoogleMap map;
    private ClusterManager<PlaceItem> clusterManager;
    private List<PlaceEntry> places = new ArrayList<>();

    public static ControllerMap newInstance() {
        return new ControllerMap();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mapView = new MapView(container.getContext());
        // A null bundle: the map view keeps no saved state across a recreation.
        mapView.onCreate(null);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            clusterManager = new ClusterManager<>(getApplicationContext(), map);
            clusterManager.setRenderer(new PlaceMarkerRenderer(getApplicationContext(), map, clusterManager));
            // The cluster manager reclusters whenever the camera stops, including after the camera
            // move made in updatePlaces.
            map.setOnCameraIdleListener(clusterManager);
            updatePlaces(places);
        });
        return mapView;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        mapView.onResume();
    }

    @Override
    protected void onDetach(View view) {
        mapView.onPause();
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(View view) {
        mapView.onDestroy();
        // Clearing these makes isReady false until a new view's map arrives. Places passed to
        // setPlaces meanwhile are drawn by that map's callback.
        map = null;
        clusterManager = null;
        super.onDestroyView(view);
    }

    public boolean isReady() {
        return map != null;
    }

    public void setPlaces(List<PlaceEntry> places) {
        this.places = places;
    }

    public void updatePlaces(List<PlaceEntry> places) {
        this.places = places;
        // Drops the previous markers, so each call shows exactly the given list.
        clusterManager.clearItems();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // Bounds take only items that have a position. With none, the camera doesn't move, because
        // building empty bounds would throw.
        boolean any = false;
        for (PlaceEntry place : places) {
            PlaceItem item = new PlaceItem(place);
            if (item.getPosition() != null) {
                clusterManager.addItem(item);
                bounds.include(item.getPosition());
                any = true;
            }
        }
        if (any) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DimensionUtils.toPx(getApplicationContext(), 40)));
        }
        // Redraws the clusters after the items changed.
        clusterManager.cluster();
    }
}
