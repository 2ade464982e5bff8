/*
 * Gson model of a named group of PlaceEntry items, with setters so a group can also be built in
 * code. toString returns the name, and getItems returns the stored list itself, which is null when
 * the JSON omitted items.
 */
package mobi.telvonia.sroda.controllers.places;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceGroup {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("items")
    private List<PlaceEntry> items;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public List<PlaceEntry> getItems() {
        return items;
    }

    public void setItems(List<PlaceEntry> items) {
        this.items = items;
    }
}
