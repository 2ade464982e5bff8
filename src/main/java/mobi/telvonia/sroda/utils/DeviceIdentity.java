package mobi.telvonia.sroda.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

/**
 * This device's token for the server: made once, then kept in the preferences.
 */
public class DeviceIdentity {
  private static DeviceIdentity instance;
  private final SharedPreferences preferences;

  private DeviceIdentity(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences("device", Context.MODE_PRIVATE);
  }

  public static synchronized DeviceIdentity getInstance(Context context) {
    if (instance == null) {
      instance = new DeviceIdentity(context);
    }
    return instance;
  }

  public String getToken(Context context) {
    String token = preferences.getString("token", null);
    if (token == null) {
      token = UUID.randomUUID().toString();
      preferences.edit().putString("token", token).apply();
    }
    return token;
  }

  /**
   * Every stored object of the class, as copies.
   */
  public static <E> List<E> getAll(Class<E> type) {
    Realm realm = Realm.getDefaultInstance();
    List<E> all = realm.copyFromRealm(realm.where(type).findAll());
    realm.close();
    return all;
  }

  /**
   * Whether the server accepted a request (a 2xx answer).
   */
  public static boolean checkResponse(int code, Context context) {
    return code >= 200 && code < 300;
  }
}
