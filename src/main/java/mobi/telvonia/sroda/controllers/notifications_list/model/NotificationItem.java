/*
 * Holds one notification as read from JSON by Gson: a title, a message, an image URL, the time as
 * text and a list of tag ids. Each value is only readable through a getter. Tags stays null when
 * the JSON has no tags entry.
 */
package mobi.telvonia.sroda.controllers.notifications_list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationItem {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("tags")
    private List<Integer> tags = null;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;


    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
