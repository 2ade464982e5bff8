package mobi.telvonia.sroda.controllers.planner.map.model;

import d.d.c.a.Expose;
import d.d.c.a.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.items.model.MapItem;

/**
 * A named group of map items. Only name and items are serialized, and toString shows the name.
 */
public class MapItemGroup {
    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "items")
    private List<MapItem> items;

    /**
     * Starts with an empty list. getItems returns this same list, so callers who change it change
     * the group.
     */
    public MapItemGroup() {
        items = new ArrayList<>();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public List<MapItem> getItems() {
        return this.items;
    }
}
