// Stand-in for android-maps-utils' DefaultClusterRenderer (see ClusterItem): one marker per group
// of at least four items (shouldRenderAsCluster), else one marker per item, with the item's title
// and snippet; the markers of the previous grouping are removed first.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
  private final GoogleMap map;
  private final List<Marker> markers = new ArrayList<>();
  private final Map<Marker, T> markerItems = new HashMap<>();
  private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();

  /**
   * The context and the cluster manager are ignored here; the library's renderer builds its
   * cluster icons from the context and puts its markers in the manager's marker collections.
   */
  public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
    this.map = map;
  }

  @Override
  public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
    for (Marker marker : markers) {
      marker.remove();
    }
    markers.clear();
    markerItems.clear();
    markerClusters.clear();
    for (Cluster<T> cluster : clusters) {
      if (shouldRenderAsCluster(cluster)) {
        MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
        onBeforeClusterRendered(cluster, options);
        Marker marker = map.addMarker(options);
        markers.add(marker);
        markerClusters.put(marker, cluster);
        continue;
      }
      for (T item : cluster.getItems()) {
        MarkerOptions options = new MarkerOptions().position(item.getPosition());
        onBeforeClusterItemRendered(item, options);
        Marker marker = map.addMarker(options);
        markers.add(marker);
        markerItems.put(marker, item);
      }
    }
  }

  public T getClusterItem(Marker marker) {
    return markerItems.get(marker);
  }

  public Cluster<T> getCluster(Marker marker) {
    return markerClusters.get(marker);
  }

  protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
    return cluster.getSize() >= 4;
  }

  protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    if (item.getTitle() != null) {
      markerOptions.title(item.getTitle());
    }
    if (item.getSnippet() != null) {
      markerOptions.snippet(item.getSnippet());
    }
  }

  /**
   * Empty, so cluster markers keep the default pin; the library's version gives them an icon
   * showing the item count.
   */
  protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
  }
}
