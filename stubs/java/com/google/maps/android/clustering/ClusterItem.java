// Stand-in for android-maps-utils' ClusterItem (its clustering draws on Google Maps, which runs
// here on the stand-in in com.google.android.gms.maps): a point that ClusterManager groups.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
  LatLng getPosition();

  String getTitle();

  String getSnippet();
}
