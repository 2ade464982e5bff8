/*
 * Holds the detail data of one exhibit. Gson maps the JSON keys audioguide, latitude and
 * youtube_url onto its own fields. The constructor fills these fields, plus the inherited id,
 * title, description and media fields, from an OfflineItem, so cached offline content can be shown
 * through the same DetailsItem type.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.details.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsItem;
import mobi.telvonia.sroda.controllers.offline.model.OfflineItem;

public class DetailEntry extends DetailsItem implements RealmModel {

    @SerializedName("audioguide")
    @Expose
    private String audioGuide;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;

    /**
     * The id comes from the caller, not from the OfflineItem.
     */
    public DetailEntry(OfflineItem exhibit, Integer id) {

        this.itemId = id;
        this.audioGuide = exhibit.getAudioGuide();
        this.mediaItems = exhibit.getMedia();
        this.itemTitle = exhibit.getTitle();
        this.itemDescription = exhibit.getDescription();
        this.latitude = exhibit.getLatitude();
        this.youtubeUrl = exhibit.getYoutubeUrl();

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
