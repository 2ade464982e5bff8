package mobi.telvonia.sroda.start_section.resources.icons;

/**
 * Ids of the icons that the settings name (AppSettings.getIcon).
 */
public class IconIds {
  public static final String i_arrow_left = "i_arrow_left";
  public static final String i_planner_localization_arrow = "i_planner_localization_arrow";
  public static final String i_planner_remove = "i_planner_remove";
}
