/*
 * Models a named group of place entries that Gson maps to and from JSON under the keys "name" and
 * "items". The list starts empty and callers fill it in place through its getter.
 */
package mobi.telvonia.sroda.controllers.planner.map.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.places.PlaceEntry;

public class MapItemGroup {
    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "items")
    private List<PlaceEntry> items;

    public MapItemGroup() {
        // Starts with an empty list, so getItems never returns null for an instance built here.
        // Gson also uses this no-arg constructor, so JSON without "items" leaves the list empty.
        items = new ArrayList<>();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Null until setName is called.
        return this.name;
    }

    public List<PlaceEntry> getItems() {
        // Hands out the live list rather than a copy, so adding to it changes this group.
        return this.items;
    }
}
