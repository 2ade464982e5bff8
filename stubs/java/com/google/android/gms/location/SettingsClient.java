// Stand-in for Play services' location settings check (see FusedLocationProviderClient.java):
// the settings suffice when a location provider is on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
  private final LocationManager manager;

  SettingsClient(Context context) {
    manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    // This always succeeds and ignores the request, where Play services fails the task when the
    // settings fall short.
    return new Task<>(new LocationSettingsResponse(!manager.getProviders(true).isEmpty()));
  }
}
