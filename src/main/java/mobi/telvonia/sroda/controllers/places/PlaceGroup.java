package mobi.telvonia.sroda.controllers.places;

import java.util.List;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

public class PlaceGroup {
    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("items")
    private List<PlaceEntry> items;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it alter this
     * group.
     */
    public List<PlaceEntry> getItems() {
        return items;
    }

    public void setItems(List<PlaceEntry> items) {
        this.items = items;
    }
}
