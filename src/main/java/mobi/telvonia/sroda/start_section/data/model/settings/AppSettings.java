package mobi.telvonia.sroda.start_section.data.model.settings;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.start_section.data.model.CarouselItem;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;

/**
 * The app's settings as the server sends them: the home layout, the start-section items, the
 * carousel and the theme. Colours are "#rrggbb" strings.
 */
public class AppSettings {
  private String layout = "a";
  private String schemaName = "";
  private String language = "pl";
  private String fontName;
  private String alternativeFontName;
  private String mainColor = "#1565c0";
  private String alternativeColor = "#ffffff";
  private String textColor = "#212121";
  private List<StartSectionItem> items = new ArrayList<>();
  private List<CarouselItem> carouselItems = new ArrayList<>();
  private transient boolean reloadRequired;
  private Theme theme = new Theme();

  public String getLayout() {
    return layout;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public String getLanguage() {
    return language;
  }

  public String getFontName() {
    return fontName;
  }

  public String getAlternativeFontName() {
    return alternativeFontName;
  }

  public int getMainColor() {
    return Color.parseColor(mainColor);
  }

  public int getAlternativeColor() {
    return Color.parseColor(alternativeColor);
  }

  public int getTextColor() {
    return Color.parseColor(textColor);
  }

  public List<StartSectionItem> getItems() {
    return items;
  }

  public List<CarouselItem> getCarouselItems() {
    return carouselItems;
  }

  public boolean isReloadRequired() {
    return reloadRequired;
  }

  public void setReloadRequired(boolean reloadRequired) {
    this.reloadRequired = reloadRequired;
  }

  public Theme getTheme() {
    return theme;
  }

  /**
   * The app's drawable of this icon.
   */
  public static int getIcon(IconIds icon) {
    return icon.getDrawable();
  }
}
