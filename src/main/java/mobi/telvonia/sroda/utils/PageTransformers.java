/*
 * Builds the fading ViewPager transformer used by the app's pagers.
 */
package mobi.telvonia.sroda.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the app's pagers.
 */
public class PageTransformers {
  /**
   * The page fades out as it slides away and in as it comes.
   */
  public static ViewPager.PageTransformer create() {
    // Position 0 gives alpha 1, ±0.5 gives 0.5, and max clamps pages beyond ±1 to 0.
    return (page, position) -> page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
  }
}
