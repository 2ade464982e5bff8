package mobi.telvonia.sroda.start_section.data.model.settings;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.telvonia.sroda.start_section.data.model.CarouselItem;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;

import shared.app.core.di.AppComponent;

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
  private Map<String, String> icons = new HashMap<>();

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

  /**
   * The URL of the settings' icon of this id (IconIds), or null.
   */
  public static String getIcon(String id) {
    return AppComponent.getInstance().getSettings().icons.get(id);
  }
}
