// Stand-in for Google Maps' MapView (play-services-maps draws only through Google Play services on
// a device): an empty view whose GoogleMap (see there) holds markers and camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private GoogleMap map;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void onCreate(Bundle savedInstanceState) {
    map = new GoogleMap(this);
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  public void onLowMemory() {
  }

  /**
   * Nothing is saved, so the camera is not restored after recreation, unlike Google Maps, which
   * keeps it in the bundle.
   */
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Hands the map to the callback on the main thread's next turn, once onCreate has run, whether
   * or not the view is attached yet.
   */
  public void getMapAsync(OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }
}
