// Stand-in for Play services' task listener (see location/FusedLocationProviderClient.java).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
