/*
 * Immutable value object for one home tile. Every field is set once by the package-private
 * constructor, so tiles can only be created from inside this package, and the getters hand the
 * stored values out unchanged.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model;

import android.view.View;

/**
 * One home tile, built from a start-section item by LayoutSchemaBuilder.
 */
public class SchemaItem {
  /**
   * Boxed, so a tile may carry a null id.
   */
  private final Integer id;
  private final String title;
  private final String subtitle;
  private final String iconUrl;
  private final int color;
  private final View.OnClickListener clickListener;

  /**
   * The click listener is stored as given, with no null check, and its reference is returned
   * unchanged by getClickListener.
   */
  SchemaItem(Integer id, String title, String subtitle, String iconUrl, int color, View.OnClickListener clickListener) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.iconUrl = iconUrl;
    this.color = color;
    this.clickListener = clickListener;
  }

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public int getColor() {
    return color;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
