package mobi.telvonia.sroda.controllers.places;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

/**
 * Has no setters, so nothing in this class assigns the fields; every getter returns null for a
 * field left unset.
 */
public class PlaceEntry {
    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("type")
    private Integer type;

    /**
     * Kept as a raw string; PlaceItem converts it and sets no fields when conversion gives null.
     */
    @a_2
    @c_2("location")
    private String location;

    @a_2
    @c_2("name")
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
