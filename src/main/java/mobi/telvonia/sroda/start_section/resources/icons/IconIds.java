package mobi.telvonia.sroda.start_section.resources.icons;

import city.qrtag.kleszczewo.R;

/**
 * The app's icons, each with its drawable.
 */
public enum IconIds {
  i_arrow_left(R.drawable.i_arrow_left);

  private final int drawable;

  IconIds(int drawable) {
    this.drawable = drawable;
  }

  public int getDrawable() {
    return drawable;
  }
}
