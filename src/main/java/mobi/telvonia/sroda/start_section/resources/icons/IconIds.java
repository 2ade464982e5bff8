package mobi.telvonia.sroda.start_section.resources.icons;

/**
 * Ids of the icons that the settings name (AppSettings.getIcon).
 */
public class IconIds {
  public static final String i_arrow_left = "i_arrow_left";
  public static final String i_audio_play = "i_audio_play";
}
