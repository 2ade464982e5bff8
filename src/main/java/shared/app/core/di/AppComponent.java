/*
 * Keeps one process-wide instance, reachable through a static getter once onCreate has run.
 * Alongside it sit the current settings, an empty AppSettings until setSettings replaces them. The
 * API address can be redirected by a system property.
 */
package shared.app.core.di;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

/**
 * The application: holds the settings downloaded at start and the analytics tracker (none here,
 * so screens skip analytics).
 */
public class AppComponent extends Application {
  private static AppComponent instance;
  private AppSettings settings = new AppSettings();
  /**
   * Never assigned here, so getTracker returns null.
   */
  private Tracker tracker;

  public static AppComponent getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getInstance returns null until this line runs.
    instance = this;
  }

  public AppSettings getSettings() {
    return settings;
  }

  public void setSettings(AppSettings settings) {
    this.settings = settings;
  }

  public Tracker getTracker() {
    return tracker;
  }

  /**
   * The API server's address: the system property app.api.url, else the api_base_url setting.
   */
  public String getApiUrl() {
    // AppRunner sets this property to point the app at its stub server; without it, the string
    // resource is read on every call.
    return System.getProperty("app.api.url", getString(R.string.api_base_url));
  }
}
