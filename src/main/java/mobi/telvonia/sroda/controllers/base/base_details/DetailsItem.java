/*
 * Item model shared by the detail screens, filled by Gson from server JSON and usable as a Realm
 * model.
 */
package mobi.telvonia.sroda.controllers.base.base_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public class DetailsItem implements RealmModel {
    @Expose
    @SerializedName("id")
    protected Integer itemId;

    @Expose
    @SerializedName("title")
    protected String title;

    /**
     * Gson fills this from either the "description" or the "direction" key. If both appear, the
     * one read last wins.
     */
    @Expose
    @SerializedName(value = "description", alternate = "direction")
    protected String description;

    /**
     * Stays null when the JSON has no media key.
     */
    @Expose
    @SerializedName("media")
    protected RealmList<ArticleItem> media = null;

    public String getDescription() {
        return description;
    }

    public Integer getItemId() {
        return itemId;
    }

    public List<ArticleItem> getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }
}
