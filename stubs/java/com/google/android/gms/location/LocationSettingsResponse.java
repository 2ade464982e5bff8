// Stand-in for Play services' location settings answer (see FusedLocationProviderClient.java).
package com.google.android.gms.location;

public class LocationSettingsResponse {
  private final boolean locationUsable;

  LocationSettingsResponse(boolean locationUsable) {
    this.locationUsable = locationUsable;
  }

  /**
   * The flag is read from the response itself here, where Play services keeps it on
   * getLocationSettingsStates().
   */
  public boolean isLocationUsable() {
    return locationUsable;
  }
}
