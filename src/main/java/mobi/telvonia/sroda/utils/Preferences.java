/*
 * Stores ints in the "preferences" file under each Key's name(), so renaming a constant orphans
 * its stored value. Keys never set read 0.
 */
package mobi.telvonia.sroda.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the app keeps between runs, by key; a value never stored reads 0.
 */
public class Preferences {
  public enum Key {CAL_YEAR, CAL_MONTH}

  private final SharedPreferences preferences;

  public Preferences(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
  }

  public int getInt(Key key) {
    return preferences.getInt(key.name(), 0);
  }

  public void putInt(Key key, int value) {
    // apply writes asynchronously, yet a getInt right afterwards already sees the new value.
    preferences.edit().putInt(key.name(), value).apply();
  }
}
