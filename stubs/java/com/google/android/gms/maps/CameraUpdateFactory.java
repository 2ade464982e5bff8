// Stand-in for Google Maps' CameraUpdateFactory (see GoogleMap). Zoom z shows the world 256 * 2^z
// dp wide (Web Mercator), up to zoom 21.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLng(LatLng target) {
    return new CameraUpdate((current, width, height, density) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate((current, width, height, density) -> CameraPosition.fromLatLngZoom(target, zoom));
  }

  /**
   * The largest zoom that shows the whole box, with padding (px) on each side.
   */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate((current, width, height, density) -> {
      // A box crossing the 180th meridian gives a negative width, which is treated like zero
      // width, so only its height sets the zoom; Google Maps fits such a box across the meridian.
      double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
      double latFraction = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
      double zoom = Math.min(zoom((width - 2 * padding) / density, lngFraction), zoom((height - 2 * padding) / density, latFraction));
      return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.max(0, zoom));
    });
  }

  static double mercator(double latitude) {
    return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
  }

  private static double zoom(float size, double fraction) {
    return fraction <= 0 ? 21 : Math.min(21, Math.log(Math.max(size, 1) / 256.0 / fraction) / Math.log(2));
  }
}
