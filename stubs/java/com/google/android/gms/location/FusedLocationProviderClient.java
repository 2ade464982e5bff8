// Stand-in for Play services' fused location client (it needs Google Play services on a device):
// answers from Android's LocationManager, whose providers Robolectric drives.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
  private final LocationManager manager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /**
   * The newest last-known fix of the enabled providers, or null.
   */
  public Task<Location> getLastLocation() {
    Location last = null;
    for (String provider : manager.getProviders(true)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (last == null || location.getTime() > last.getTime())) {
        last = location;
      }
    }
    return new Task<>(last);
  }

  /**
   * Fixes of every enabled provider go to the callback on the looper (null: this thread's), at
   * most numUpdates of them.
   */
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    removeLocationUpdates(callback);
    int[] left = {request.getNumUpdates()};
    LocationListener listener = location -> {
      if (--left[0] == 0) {
        removeLocationUpdates(callback);
      }
      callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
    };
    listeners.put(callback, listener);
    // Each enabled provider reports on its own, so fixes from several providers interleave and all
    // count toward numUpdates, where the fused client delivers one merged stream.
    for (String provider : manager.getProviders(true)) {
      // Only the interval reaches LocationManager, so priority and fastest interval have no effect
      // here, unlike the fused client.
      manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper != null ? looper : Looper.myLooper());
    }
    return new Task<>(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      manager.removeUpdates(listener);
    }
    return new Task<>(null);
  }
}
