// Stand-in for android-maps-utils' ClusterManager (see ClusterItem): holds the items, groups
// those within 100 dp of each other at the camera's zoom (as the library's default algorithm
// does) and hands the groups to its renderer; it groups again whenever the camera comes to rest.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
  private static final double MAX_DISTANCE_DP = 100;

  private final GoogleMap map;
  private final List<T> items = new ArrayList<>();
  private ClusterRenderer<T> renderer;

  public ClusterManager(Context context, GoogleMap map) {
    this.map = map;
    renderer = new DefaultClusterRenderer<>(context, map, this);
  }

  public void setRenderer(ClusterRenderer<T> renderer) {
    this.renderer.onClustersChanged(new LinkedHashSet<>());
    this.renderer = renderer;
    cluster();
  }

  public boolean addItem(T item) {
    return items.add(item);
  }

  public boolean addItems(Collection<T> items) {
    return this.items.addAll(items);
  }

  public boolean removeItem(T item) {
    return items.remove(item);
  }

  public void clearItems() {
    items.clear();
  }

  @Override
  public void onCameraIdle() {
    cluster();
  }

  /**
   * Groups the items anew and has the renderer show the groups.
   */
  public void cluster() {
    double span = MAX_DISTANCE_DP / (256 * Math.pow(2, map.getCameraPosition().zoom));
    List<T> left = new ArrayList<>(items);
    Set<Cluster<T>> clusters = new LinkedHashSet<>();
    while (!left.isEmpty()) {
      T center = left.get(0);
      List<T> near = new ArrayList<>();
      for (T item : left) {
        if (Math.abs(x(item) - x(center)) <= span / 2 && Math.abs(y(item) - y(center)) <= span / 2) {
          near.add(item);
        }
      }
      left.removeAll(near);
      clusters.add(new StaticCluster<>(center.getPosition(), near));
    }
    renderer.onClustersChanged(clusters);
  }

  private static double x(ClusterItem item) {
    return (item.getPosition().longitude + 180) / 360;
  }

  private static double y(ClusterItem item) {
    double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng position;
    private final List<T> items;

    StaticCluster(LatLng position, List<T> items) {
      this.position = position;
      this.items = items;
    }

    @Override
    public LatLng getPosition() {
      return position;
    }

    @Override
    public Collection<T> getItems() {
      return items;
    }

    @Override
    public int getSize() {
      return items.size();
    }
  }
}
