// Stand-in for Google Maps' GoogleMap (play-services-maps draws only through Google Play services
// on a device): it draws nothing, but holds its markers and camera position for real, so the
// app's code and tests can read them. getMarkers() is the stand-in's own.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface InfoWindowAdapter {
    android.view.View getInfoWindow(Marker marker);

    android.view.View getInfoContents(Marker marker);
  }

  private final MapView view;
  private final List<Marker> markers = new ArrayList<>();
  private int nextMarker;
  private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
  private OnCameraIdleListener onCameraIdleListener;

  GoogleMap(MapView view) {
    this.view = view;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker("m" + nextMarker++, options, markers);
    markers.add(marker);
    return marker;
  }

  public void clear() {
    markers.clear();
  }

  /**
   * The markers on the map, in the order they were added.
   */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(new ArrayList<>(markers));
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  /**
   * Moves at once; the camera is then idle.
   */
  public void moveCamera(CameraUpdate update) {
    float density = view.getResources().getDisplayMetrics().density;
    // A view not yet laid out counts as 256 dp square, where Google Maps throws
    // IllegalStateException for newLatLngBounds before layout.
    int width = view.getWidth() > 0 ? view.getWidth() : (int) (256 * density);
    int height = view.getHeight() > 0 ? view.getHeight() : (int) (256 * density);
    camera = update.move.apply(camera, width, height, density);
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  public void animateCamera(CameraUpdate update) {
    // This jumps and fires the idle listener at once, where Google Maps animates and reports idle
    // only when the animation ends.
    moveCamera(update);
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  /**
   * These are kept but never called, since nothing taps markers or info windows here.
   */
  private OnMarkerClickListener onMarkerClickListener;
  private OnInfoWindowClickListener onInfoWindowClickListener;
  private InfoWindowAdapter infoWindowAdapter;
  private boolean myLocationEnabled;

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    onInfoWindowClickListener = listener;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }
}
