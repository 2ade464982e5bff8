// Stand-in for Google Maps' Marker (see LatLng): a marker that GoogleMap holds until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final String id;
  private final MarkerOptions options;
  private final List<Marker> mapMarkers;

  /**
   * Made by GoogleMap.addMarker, into the map's list of markers.
   */
  public Marker(String id, MarkerOptions options, List<Marker> mapMarkers) {
    this.id = id;
    this.options = options;
    this.mapMarkers = mapMarkers;
  }

  public String getId() {
    return id;
  }

  public LatLng getPosition() {
    return options.getPosition();
  }

  public String getTitle() {
    return options.getTitle();
  }

  public String getSnippet() {
    return options.getSnippet();
  }

  public void remove() {
    mapMarkers.remove(this);
  }

  private boolean infoWindowShown;

  public void showInfoWindow() {
    // This only sets the flag: nothing is drawn and no InfoWindowAdapter is asked, unlike Google
    // Maps.
    infoWindowShown = true;
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }
}
