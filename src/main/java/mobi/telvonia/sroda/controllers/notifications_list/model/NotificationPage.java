package mobi.telvonia.sroda.controllers.notifications_list.model;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

import java.util.List;

/**
 * getNotifications and getTotalPages may return null; this class never assigns them.
 */
public class NotificationPage {

    @a_2
    @c_2("list")
    private List<NotificationItem> notifications = null;

    @a_2
    @c_2("total_pages")
    private Integer totalPages;


    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
