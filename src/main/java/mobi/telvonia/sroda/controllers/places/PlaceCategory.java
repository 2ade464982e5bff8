package mobi.telvonia.sroda.controllers.places;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

public class PlaceCategory {
    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("image")
    private String image;

    public String getImage() {
        return image;
    }

    /**
     * Returns the title, which is null when it was never set.
     */
    @Override
    public String toString() {
        return title;
    }
}
