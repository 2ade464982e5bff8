package mobi.telvonia.sroda.start_section.resources.icons;

/**
 * Names of the app's icon files (AppSettings.getIconFile).
 */
public class IconIds {
  public static final String i_audio_play = "i_audio_play";
  public static final String i_fab_youtube = "i_fab_youtube";
  public static final String i_planner_localization_arrow = "i_planner_localization_arrow";
  public static final String i_route_distance = "i_route_distance";
  public static final String i_route_elevation = "i_route_elevation";
  public static final String i_route_map_location = "i_route_map_location";
  public static final String i_route_time = "i_route_time";
}
