/*
 * Gson fills id, name and color from the JSON keys of the same names, and Realm stores the object
 * as it is. The colour stays a string until it is read.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.model;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A coupon category, also the tag that notifications carry and devices subscribe to. Kept in the
 * local store; color is a "#rrggbb" string.
 */
public class CouponCategory extends RealmObject {
  @Expose
  @SerializedName("id")
  private Integer id;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("color")
  private String color;

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Parsed on every call: "#ff0000" gives 0xFFFF0000, while a string Color.parseColor cannot read
   * throws IllegalArgumentException.
   */
  public Integer getColor() {
    return Color.parseColor(color);
  }
}
