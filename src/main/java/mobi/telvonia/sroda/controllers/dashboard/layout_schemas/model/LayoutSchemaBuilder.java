/*
 * Mutable collector for SchemaItem fields. build passes the current id, title, subtitle, icon URL,
 * colour and click listener to a new SchemaItem, and can be called again to make more. Values
 * never set stay null, or 0 for the colour.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model;

import android.view.View;

public class LayoutSchemaBuilder {
  private Integer id;
  private String title;
  private String subtitle;
  private String iconUrl;
  private int color;
  private View.OnClickListener clickListener;
  private String layout;

  public void setId(Integer id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Each call makes a new SchemaItem from the values set so far. Later setters reassign fields
   * here and do not change items already built.
   */
  public SchemaItem build() {
    return new SchemaItem(id, title, subtitle, iconUrl, color, clickListener);
  }

  public void setLayout(String layout) {
    this.layout = layout;
  }
}
