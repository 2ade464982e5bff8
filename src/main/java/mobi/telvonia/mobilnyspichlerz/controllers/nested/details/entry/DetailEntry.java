package mobi.telvonia.mobilnyspichlerz.controllers.nested.details.entry;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

import io.realm.I;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsItem;
import mobi.telvonia.mobilnyspichlerz.controllers.offline.model.OfflineExhibit;

/**
 * Detail record built from an offline exhibit. The itemId, mediaItems, itemTitle and
 * itemDescription fields are inherited from DetailsItem.
 */
public class DetailEntry extends DetailsItem implements I {

    @c_2("audioguide")
    @a_2
    private String audioGuide;

    @c_2("latitude")
    @a_2
    private String latitude;

    @c_2("youtube_url")
    @a_2
    private String youtubeUrl;

    /**
     * The id comes in as a separate argument; every other field is taken from the exhibit's
     * getters.
     */
    public DetailEntry(OfflineExhibit exhibit, Integer id) {

        this.itemId = id;
        this.audioGuide = exhibit.getAudioGuide();
        this.mediaItems = exhibit.getMediaItems();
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
