/*
 * Holds the app settings as parsed, and is read app-wide through AppComponent. Fields with
 * initializers keep those values until parsed data replaces them. The colour getters parse their
 * strings into ARGB ints on every call. getIcon and getIconFile are static lookups for icon URLs
 * and stored icon files. reloadRequired is runtime-only state that screens set and test.
 */
package mobi.telvonia.sroda.start_section.data.model.settings;

import android.graphics.Color;

import core.app.common.storage.files.FileStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.telvonia.sroda.start_section.data.model.CarouselItem;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;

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
  /**
   * Being transient, it is left out of serialization, so only setReloadRequired changes it.
   */
  private transient boolean reloadRequired;
  private String planModuleType = "";
  private Map<String, String> icons = new HashMap<>();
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
    // Color.parseColor runs on each call and throws IllegalArgumentException on a string it cannot
    // read, so a bad value fails when it is read, not when it is stored.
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
   * The plans screen's mode: a map of places (modul_planow_map) or plan images (modul_planow_plik).
   */
  public String getPlanModuleType() {
    return planModuleType;
  }

  /**
   * The icon file of this name in the app's icon folder, or null when there is none.
   */
  public static File getIconFile(String iconId) {
    // A null id short-circuits to null without touching storage.
    File file = iconId == null ? null : FileStorage.getInstance().getFile(iconId, FileStorage.Folder.Icons);
    // A file object for a name that is not on disk also yields null, so callers need to test only
    // for null.
    return file != null && file.exists() ? file : null;
  }

  /**
   * The URL of the settings' icon of this id (IconIds), or null.
   */
  public static String getIcon(String id) {
    // Reads the icons map of the current app-wide settings, not of this instance. An id with no
    // entry gives null.
    return AppComponent.getInstance().getSettings().icons.get(id);
  }

  public Theme getTheme() {
    return theme;
  }

  private boolean darkMode;

  public boolean isDarkMode() {
    return darkMode;
  }

  private String socialMediaUrl;

  /**
   * The address of the app's social media page.
   */
  public String getSocialMediaUrl() {
    return socialMediaUrl;
  }
}
