package mobi.telvonia.sroda.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the media pagers.
 */
public class PageTransformers {
  /**
   * The leaving page fades out as the next one slides in.
   */
  public static ViewPager.PageTransformer create() {
    return (page, position) -> page.setAlpha(1 - Math.min(1, Math.abs(position)));
  }
}
