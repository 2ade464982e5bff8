/*
 * Parses the server's coordinate string into a Location; null, a wrong part count or a part that
 * is not a number all give null instead of an exception.
 */
package app.core.common.geo;

import android.location.Location;

/**
 * Coordinates as the server writes them: "latitude,longitude" in degrees.
 */
public class LocationUtils {
  /**
   * The location of such a string, or null when it is none.
   */
  public static Location toLocation(String coordinates) {
    // Null takes the wrong-count path; "1.5, 2.5" gives two parts (the spaces are trimmed below),
    // while "1,2,3" gives three.
    String[] parts = coordinates == null ? new String[0] : coordinates.split(",");
    if (parts.length != 2) {
      return null;
    }
    try {
      Location location = new Location("");
      location.setLatitude(Double.parseDouble(parts[0].trim()));
      location.setLongitude(Double.parseDouble(parts[1].trim()));
      return location;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
