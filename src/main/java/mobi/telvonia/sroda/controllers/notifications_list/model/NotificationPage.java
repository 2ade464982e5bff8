/*
 * One page of notifications parsed from JSON: the items under "list" and the total page count.
 * Both stay null when the input omits them.
 */
package mobi.telvonia.sroda.controllers.notifications_list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationPage {

    @Expose
    @SerializedName("list")
    private List<NotificationItem> notifications = null;

    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;


    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
