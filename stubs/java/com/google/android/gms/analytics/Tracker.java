// Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt here): the app never
// creates one (AppComponent.getTracker() answers null), so nothing is sent.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
  public void setScreenName(String screenName) {
  }

  public void send(Map<String, String> hit) {
  }
}
