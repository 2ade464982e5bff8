/*
 * One home-menu entry as the settings deliver it, read-only. type is a primitive int, so an entry
 * without one reads 0, while a missing id stays null. getColor is read by ThemeUtils.resolveColor.
 */
package mobi.telvonia.sroda.start_section.data.model;

/**
 * One home-menu entry: its type picks the screen it opens; color is a "#rrggbb" string or none.
 */
public class StartSectionItem {
  private Integer id;
  private String title;
  private String subtitle;
  private String image;
  private int type;
  private String color;
  private String icon;
  private String layout;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getImage() {
    return image;
  }

  public int getType() {
    return type;
  }

  public String getColor() {
    return color;
  }

  /**
   * The name of its icon file (AppSettings.getIconFile), or none.
   */
  public String getIcon() {
    return icon;
  }

  public String getLayout() {
    return layout;
  }
}
