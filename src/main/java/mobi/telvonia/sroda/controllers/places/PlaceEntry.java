/*
 * Gson model of one place: a numeric id and type, a location string and a name, all read through
 * getters. PlaceItem parses the location and unboxes the id, so the id must be present whenever
 * the location parses.
 */
package mobi.telvonia.sroda.controllers.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceEntry {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
