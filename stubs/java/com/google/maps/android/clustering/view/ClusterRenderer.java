// Stand-in for android-maps-utils' ClusterRenderer (see ClusterItem): shows ClusterManager's
// groups on the map.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

/**
 * Declares only onClustersChanged, while the library's interface also has onAdd, onRemove and the
 * click-listener setters.
 */
public interface ClusterRenderer<T extends ClusterItem> {
  void onClustersChanged(Set<? extends Cluster<T>> clusters);
}
