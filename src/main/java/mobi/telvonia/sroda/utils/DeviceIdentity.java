package mobi.telvonia.sroda.utils;

import android.content.Context;
import android.content.SharedPreferences;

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
    if (token == null) {
      token = UUID.randomUUID().toString();
      preferences.edit().putString("token", token).apply();
    }
    return token;
  }

  /**
   * Coupons whose code was shown, by coupon id; each one put is kept in the preferences too.
   */
  private final Map<Integer, CouponCacheEntry> couponCache = new HashMap<Integer, CouponCacheEntry>() {
    @Override
    public CouponCacheEntry put(Integer id, CouponCacheEntry entry) {
      CouponCacheEntry previous = super.put(id, entry);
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
      couponCache.putAll(new Gson().<Map<Integer, CouponCacheEntry>>fromJson(json, new TypeToken<Map<Integer, CouponCacheEntry>>() {}.getType()));
    }
  }
}
