/*
 * Converts between dp and pixels using the display density of the context's resources.
 */
package mobi.telvonia.sroda.utils;

import android.content.Context;

public class DimensionUtils {
  /**
   * dp to pixels at the screen's density.
   */
  public static int toPx(Context context, int dp) {
    // The result is rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * Pixels to dp at the screen's density.
   */
  public static float pxToDp(Context context, int px) {
    return px / context.getResources().getDisplayMetrics().density;
  }
}
