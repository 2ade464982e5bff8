/*
 * Gson model of a place category that holds a title and an image string; toString returns the
 * title, or null when the JSON had none.
 */
package mobi.telvonia.sroda.controllers.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceCategory {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return title;
    }
}
