/*
 * Holds an extra theme colour. getDividerColor parses its "#rrggbb" string on every call.
 */
package mobi.telvonia.sroda.start_section.data.model.settings;

import android.graphics.Color;

/**
 * The settings' theme colours besides the main ones ("#rrggbb").
 */
public class Theme {
  private String dividerColor = "#e0e0e0";

  public int getDividerColor() {
    return Color.parseColor(dividerColor);
  }
}
