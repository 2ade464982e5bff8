/*
 * Exhibit details model: Gson fills the audio guide, YouTube link and latitude from JSON through
 * their serialized names. As a RealmModel it can be stored in Realm together with the fields it
 * inherits from DetailsItem.
 */
package mobi.telvonia.sroda.controllers.nested.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.sroda.controllers.base.base_details.DetailsItem;
import mobi.telvonia.sroda.controllers.offline.model.OfflineItem;

public class ExhibitDetails extends DetailsItem implements RealmModel {

    @SerializedName("audioguide")
    @Expose
    private String audioGuide;
    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;
    @SerializedName("latitude")
    @Expose
    private String latitude;

    /**
     * Copies the stored OfflineItem's values into the inherited fields and this class's own
     * fields; the item id comes from the caller, not from the source.
     */
    public ExhibitDetails(OfflineItem source, Integer itemId) {
        this.itemId = itemId;
        this.audioGuide = source.getAudioGuide();
        this.media = source.getMedia();
        this.title = source.getTitle();
        this.description = source.getDescription();
        this.latitude = source.getLatitude();
        this.youtubeUrl = source.getYoutubeUrl();
    }

    public String getAudioGuide() {
        return audioGuide;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }
}
