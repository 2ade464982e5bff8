/*
 * Binds one SchemaItem into a fixed tile place of a dashboard layout. setItem fills the label,
 * icon, description and click target. bindActivity or bindActivityAlt styles the label and paints
 * the selector, and hide removes the slot. When a selector is present, setItem must run before the
 * bind methods, because they read the item's colour.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.items;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * One fixed tile place of a layout: its container, icon and label (and, in some layouts, a
 * selector that takes the tile colour and the taps).
 */
public class LayoutSlot {
  private final LinearLayout selector;
  private final ImageView image;
  private final TextView text;
  private final LinearLayout container;
  private SchemaItem item;

  public LayoutSlot(LinearLayout selector, ImageView image, TextView text, LinearLayout container) {
    this.selector = selector;
    this.image = image;
    this.text = text;
    this.container = container;
  }

  /**
   * For layouts without a selector, where taps go to the container.
   */
  public LayoutSlot(LinearLayout container, ImageView image, TextView text) {
    this(null, image, text, container);
  }

  public void setItem(SchemaItem item) {
    this.item = item;
    text.setText(item.getTitle());
    image.setContentDescription(item.getTitle());
    // Loads the item's icon. Taps then go to the selector when there is one, otherwise to the
    // container.
    ThemeUtils.loadImage(image.getContext(), image, item);
    (selector != null ? selector : container).setOnClickListener(item.getClickListener());
  }

  /**
   * Styles the tile in the primary colour, its selector in the tile's own colour.
   */
  public void bindActivity(Activity activity) {
    bind(activity, ThemeUtils.getThemeColor(activity, ThemeUtils.ThemeColor.primaryColor));
  }

  /**
   * Styles the tile in the alternative colour, its selector in the tile's own colour.
   */
  public void bindActivityAlt(Activity activity) {
    bind(activity, ThemeUtils.getThemeColor(activity, ThemeUtils.ThemeColor.alternativeColor));
  }

  /**
   * Makes the label bold in textColor. The selector's colour always comes from the item, never
   * from the theme.
   */
  private void bind(Activity activity, int textColor) {
    ThemeUtils.applyTextStyle(activity, null, textColor, new TextView[]{text});
    ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, text);
    if (selector != null) {
      ThemeUtils.applySelector(activity, selector, item.getColor());
    }
  }

  public void hide() {
    // GONE rather than INVISIBLE, so the slot's space is given back to the layout.
    container.setVisibility(View.GONE);
  }
}
