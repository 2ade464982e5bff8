// Stand-in for Play services' location settings request (see FusedLocationProviderClient.java).
package com.google.android.gms.location;

public class LocationSettingsRequest {
  public static class Builder {
    public Builder addLocationRequest(LocationRequest request) {
      return this;
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest();
    }
  }
}
