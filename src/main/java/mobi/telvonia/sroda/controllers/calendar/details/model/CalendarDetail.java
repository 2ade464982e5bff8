/*
 * Holds one calendar entry's start and end dates and hours, start timestamp, lead text and
 * latitude. Gson reads these from JSON and Realm stores them, on top of the shared DetailsItem
 * fields. Only getters are exposed, so values come in through deserialization or Realm.
 */
package mobi.telvonia.sroda.controllers.calendar.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.sroda.controllers.base.base_details.DetailsItem;

public class CalendarDetail extends DetailsItem implements RealmModel
{
    @Expose
    @SerializedName("hour_start")
    private String hourStart;
    @Expose
    @SerializedName("date_start")
    private String dateStart;
    @Expose
    @SerializedName("hour_end")
    private String hourEnd;
    @Expose
    @SerializedName("date_end")
    private String dateEnd;
    /**
     * Boxed, so a JSON object without "timestamp_start" leaves it null; callers must check before
     * unboxing.
     */
    @Expose
    @SerializedName("timestamp_start")
    private Integer timestampStart;
    @Expose
    @SerializedName("lead")
    private String lead;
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
