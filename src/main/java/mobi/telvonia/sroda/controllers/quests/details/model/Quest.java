/*
 * This is the Gson model of a quest, adding three display texts and the ordered list of points to
 * the shared DetailsItem. The points list starts empty, so when the server leaves the key out
 * getItemCount returns 0, and QuestDetailsController then hides navigation. QuestPlayPresenter
 * walks the points by index, from 0 to getItemCount.
 */
package mobi.telvonia.sroda.controllers.quests.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.base.base_details.DetailsItem;

/**
 * A quest: its details (length, time, duration) and its points, played in order.
 */
public class Quest extends DetailsItem {
    @Expose
    @SerializedName("length")
    private String length;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("items")
    private List<QuestListItem> items = new ArrayList<>();

    public String getLength() {
        return length;
    }

    public String getTime() {
        return time;
    }

    public String getDuration() {
        return duration;
    }

    public List<QuestListItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}
