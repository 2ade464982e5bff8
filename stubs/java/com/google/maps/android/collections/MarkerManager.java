// Stand-in for android-maps-utils' MarkerManager (see clustering/ClusterItem): only the marker
// collection's info-window adapter, which ClusterManager's markers use.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;

public class MarkerManager {
  public static class Collection {
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;

    /**
     * Only stores the adapter here; in the library, the manager finds a marker's collection and
     * asks this adapter for that marker's info window.
     */
    public void setOnInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
      infoWindowAdapter = adapter;
    }
  }
}
