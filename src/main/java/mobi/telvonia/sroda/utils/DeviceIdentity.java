/*
 * Keeps per-install data in the "device" shared preferences: a lazily made random token and a
 * coupon cache that writes itself back on every put. getInstance makes one shared object on the
 * application context, so the first caller's activity is not kept alive. Call load before relying
 * on cache entries from an earlier run. getAll and checkResponse are standalone static helpers.
 */
package mobi.telvonia.sroda.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCacheEntry;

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
    // With no stored token, a UUID is made and saved. apply writes to disk asynchronously, but the
    // in-memory preferences hold the token at once, so the next call returns the same one.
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
    // Copying out of Realm keeps the objects usable after the realm is closed on the next line.
    List<E> all = realm.copyFromRealm(realm.where(type).findAll());
    realm.close();
    return all;
  }

  /**
   * Whether the server accepted a request (a 2xx answer).
   */
  public static boolean checkResponse(int code, Context context) {
    // For example, 204 gives true, while 304 and 404 give false.
    return code >= 200 && code < 300;
  }

  /**
   * Coupons whose code was shown, by coupon id; each one put is kept in the preferences too.
   */
  private final Map<Integer, CouponCacheEntry> couponCache = new HashMap<Integer, CouponCacheEntry>() {
    @Override
    public CouponCacheEntry put(Integer id, CouponCacheEntry entry) {
      CouponCacheEntry previous = super.put(id, entry);
      // The whole map, not just the new entry, is rewritten as JSON under "coupons" after each
      // put.
      preferences.edit().putString("coupons", new Gson().toJson(new HashMap<>(this))).apply();
      return previous;
    }
  };

  public Map<Integer, CouponCacheEntry> getCouponCache() {
    return couponCache;
  }

  /**
   * Reads the coupon cache back from the preferences.
   */
  public void load() {
    String json = preferences.getString("coupons", null);
    if (json != null) {
      // The TypeToken keeps the generic map type that erasure would lose, so keys come back as
      // Integer and are merged into the current cache.
      couponCache.putAll(new Gson().<Map<Integer, CouponCacheEntry>>fromJson(json, new TypeToken<Map<Integer, CouponCacheEntry>>() {}.getType()));
    }
  }
}
