/*
 * Realm-stored tag record that Gson fills from the JSON keys id, name and subscribed; the *Value
 * setters forward to the plain setters.
 */
package mobi.telvonia.sroda.controllers.tags.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Tag extends RealmObject {
    @Expose
    @SerializedName("id")
    private Integer tagId;

    @Expose
    @SerializedName("name")
    private String tagName;

    @Expose
    @SerializedName("subscribed")
    private boolean subscribed;


    public void setNameValue(String value) {
        setTagName(value);
    }

    public void setSubscribedValue(boolean value) {
        setSubscribed(value);
    }

    public void setIdValue(Integer id) {
        setTagId(id);
    }


    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
