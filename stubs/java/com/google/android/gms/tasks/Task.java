// Stand-in for Play services' Task (see location/FusedLocationProviderClient.java): a task that
// is already done; its listeners run on the main thread, as the real task's do.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
  private final T result;

  public Task(T result) {
    this.result = result;
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    return this;
  }

  public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
    // The activity is ignored, so the listener is not dropped when the activity stops, unlike Play
    // services.
    return addOnSuccessListener(listener);
  }
}
