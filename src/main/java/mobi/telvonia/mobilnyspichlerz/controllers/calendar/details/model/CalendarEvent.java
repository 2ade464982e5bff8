/*
 * Holds one calendar event for Gson and Realm. Each field carries @Expose and the snake_case JSON
 * key that @SerializedName maps to it. The class adds only getters to DetailsItem, so it has no
 * setters. Dates and hours stay raw strings; only the start timestamp is numeric.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.sroda.controllers.base.base_details.DetailsItem;

public class CalendarEvent extends DetailsItem implements RealmModel {


  @Expose
  @SerializedName("hour_start")
  private String hourStart;
  @Expose
  @SerializedName("hour_end")
  private String hourEnd;

  @Expose
  @SerializedName("date_start")
  private String dateStart;

  @Expose
  @SerializedName("date_end")
  private String dateEnd;

  @Expose
  @SerializedName("lead")
  private String lead;

  /**
   * Boxed Integer, so Gson leaves it null when the JSON has no timestamp_start key, where an int
   * field would read 0.
   */
  @Expose
  @SerializedName("timestamp_start")
  private Integer timestampStart;

  @Expose
  @SerializedName("latitude")
  private String latitude;

  public String getDateEnd() {
    return dateEnd;
  }

  public String getDateStart() {
    return dateStart;
  }

  public String getHourEnd() {
    return hourEnd;
  }

  public String getHourStart() {
    return hourStart;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLead() {
    return lead;
  }

  public Integer getTimestampStart() {
    return timestampStart;
  }
}
