/*
 * Provides string keys into the settings' icons map, passed to AppSettings.getIcon. Each
 * constant's value equals its name. Lookups use the value, so renaming a constant in code still
 * finds its icon, while changing the value would not.
 */
package mobi.telvonia.sroda.start_section.resources.icons;

/**
 * Ids of the icons that the settings name (AppSettings.getIcon).
 */
public class IconIds {
  public static final String i_arrow_left = "i_arrow_left";
  public static final String i_planner_localization_arrow = "i_planner_localization_arrow";
  public static final String i_planner_remove = "i_planner_remove";
  public static final String i_arrow_right = "i_arrow_right";
  public static final String i_calendar_day = "i_calendar_day";
  public static final String i_calendar_day_active = "i_calendar_day_active";
  public static final String i_audio_play = "i_audio_play";
  public static final String i_fab_youtube = "i_fab_youtube";
  public static final String i_route_distance = "i_route_distance";
  public static final String i_route_elevation = "i_route_elevation";
  public static final String i_route_map_location = "i_route_map_location";
  public static final String i_route_time = "i_route_time";
}
