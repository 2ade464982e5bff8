package mobi.telvonia.sroda.controllers.notifications_list.model;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

import java.util.List;

/**
 * Fields are only read here. tags starts null and nothing in this class fills it, so callers must
 * expect null.
 */
public class NotificationItem {

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("tags")
    private List<Integer> tags = null;

    @a_2
    @c_2("time")
    private String time;

    @a_2
    @c_2("image_url")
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
