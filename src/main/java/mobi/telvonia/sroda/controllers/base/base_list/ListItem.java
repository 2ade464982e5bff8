/*
 * Row model for list screens, usable as a Realm model. Gson fills it from the "id", "title" and
 * "image" keys, with "id" going to itemId.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

public class ListItem implements RealmModel {
    @Expose
    @SerializedName("id")
    protected Integer itemId;

    @Expose
    @SerializedName("title")
    protected String title;

    @Expose
    @SerializedName("image")
    protected String image;

    public Integer getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
