// Stand-in for android-maps-utils' ClusterManager (see ClusterItem): holds the items, groups
// those within 100 dp of each other at the camera's zoom (as the library's default algorithm
// does) and hands the groups to its renderer; it groups again whenever the camera comes to rest.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
  public interface OnClusterClickListener<T extends ClusterItem> {
    boolean onClusterClick(Cluster<T> cluster);
  }

  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
    void onClusterItemInfoWindowClick(T item);
  }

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

  private OnClusterClickListener<T> onClusterClickListener;
  private OnClusterItemClickListener<T> onClusterItemClickListener;
  private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;
  private final MarkerManager.Collection markerCollection = new MarkerManager.Collection();

  public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
    onClusterClickListener = listener;
  }

  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    onClusterItemClickListener = listener;
  }

  public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
    onClusterItemInfoWindowClickListener = listener;
  }

  public MarkerManager.Collection getMarkerCollection() {
    return markerCollection;
  }

  /**
   * A tap on a cluster's marker goes to the cluster listener, on an item's to the item listener.
   */
  @Override
  public boolean onMarkerClick(Marker marker) {
    if (!(renderer instanceof DefaultClusterRenderer)) {
      return false;
    }
    DefaultClusterRenderer<T> drawn = (DefaultClusterRenderer<T>) renderer;
    if (drawn.getCluster(marker) != null) {
      return onClusterClickListener != null && onClusterClickListener.onClusterClick(drawn.getCluster(marker));
    }
    T item = drawn.getClusterItem(marker);
    return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    if (renderer instanceof DefaultClusterRenderer && onClusterItemInfoWindowClickListener != null) {
      T item = ((DefaultClusterRenderer<T>) renderer).getClusterItem(marker);
      if (item != null) {
        onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
      }
    }
  }

  @Override
  public void onCameraIdle() {
    // The items are regrouped on every rest, even after a pan at the same zoom, where the
    // library's default algorithm regroups only when the zoom changes.
    cluster();
  }

  /**
   * Groups the items anew and has the renderer show the groups.
   */
  public void cluster() {
    // This uses the exact zoom, where the library first drops the fraction: at zoom 3.7 the
    // library's span is 100 / (256 * 2^3), while here it is 100 / (256 * 2^3.7), so groups here
    // are tighter.
    double span = MAX_DISTANCE_DP / (256 * Math.pow(2, map.getCameraPosition().zoom));
    List<T> left = new ArrayList<>(items);
    Set<Cluster<T>> clusters = new LinkedHashSet<>();
    while (!left.isEmpty()) {
      T center = left.get(0);
      List<T> near = new ArrayList<>();
      for (T item : left) {
        // An item within reach of two centres joins whichever centre comes first in insertion
        // order, where the library puts it with the nearer one.
        if (Math.abs(x(item) - x(center)) <= span / 2 && Math.abs(y(item) - y(center)) <= span / 2) {
          near.add(item);
        }
      }
      left.removeAll(near);
      clusters.add(new StaticCluster<>(center.getPosition(), near));
    }
    // The renderer gets the groups before cluster() returns, where the library groups in the
    // background and hands the groups over later.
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
