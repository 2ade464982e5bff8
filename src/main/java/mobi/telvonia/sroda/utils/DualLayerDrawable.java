/*
 * Stacks two drawables into one. Index 0 is drawn first, so bottom lies under top.
 */
package mobi.telvonia.sroda.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A tile background: the coloured layer under the outline layer.
 */
public class DualLayerDrawable extends LayerDrawable {
  public DualLayerDrawable(Drawable bottom, Drawable top) {
    super(new Drawable[]{bottom, top});
  }
}
