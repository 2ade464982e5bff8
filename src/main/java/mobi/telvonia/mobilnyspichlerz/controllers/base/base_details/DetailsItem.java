/*
 * Item model that Gson fills from JSON and Realm can store, holding an id, title, description and
 * media list read through getters. It is the common shape that the details presenter, view state
 * and controller pass between them.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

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
    @SerializedName(value = "title")
    protected String itemTitle;


    /**
     * Either JSON key fills this field, so sources that send "direction" instead of "description"
     * still populate it.
     */
    @Expose
    @SerializedName(value = "description", alternate = {"direction"})
    protected String itemDescription;

    /**
     * Stays null when the JSON has no "media" key, so getMediaItems can return null.
     */
    @Expose
    @SerializedName(value = "media")
    protected RealmList<ArticleItem> mediaItems = null;

    public String getItemDescription() {
        return itemDescription;
    }

    public Integer getItemId() {
        return itemId;
    }

    public List<ArticleItem> getMediaItems() {
        return mediaItems;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
