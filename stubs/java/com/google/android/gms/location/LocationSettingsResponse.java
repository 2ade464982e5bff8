// Stand-in for Play services' location settings answer (see FusedLocationProviderClient.java).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
