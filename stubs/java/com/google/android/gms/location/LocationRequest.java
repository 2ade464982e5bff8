// Stand-in for Play services' location request (see FusedLocationProviderClient.java).
package com.google.android.gms.location;

public class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;

  private long interval = 3_600_000;
  private long fastestInterval = 600_000;
  private int priority = 102;
  private int numUpdates = Integer.MAX_VALUE;

  public long getInterval() {
    return interval;
  }

  public LocationRequest setInterval(long interval) {
    this.interval = interval;
    return this;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public LocationRequest setFastestInterval(long fastestInterval) {
    this.fastestInterval = fastestInterval;
    return this;
  }

  public int getPriority() {
    return priority;
  }

  public LocationRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public int getNumUpdates() {
    return numUpdates;
  }

  /**
   * Zero or negative counts are accepted here, where Play services throws
   * IllegalArgumentException.
   */
  public LocationRequest setNumUpdates(int numUpdates) {
    this.numUpdates = numUpdates;
    return this;
  }
}
