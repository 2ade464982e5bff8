// Stand-in for Play services' location settings check (see FusedLocationProviderClient.java):
// the check passes; without an enabled provider no fixes come.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
  SettingsClient(Context context) {
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    return new Task<>(new LocationSettingsResponse());
  }
}
