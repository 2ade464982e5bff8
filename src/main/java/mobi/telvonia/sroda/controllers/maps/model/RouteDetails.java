/*
 * Gson-mapped route model built on DetailsItem. Server JSON fills the @Expose fields, and the
 * second constructor rebuilds a route by id from the offline store. Because of the declared
 * defaults, a field absent from the JSON reads as an empty string, 0 or an empty list rather than
 * null; iconsBackground and route have no default and may stay null.
 */
package mobi.telvonia.sroda.controllers.maps.model;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.List;

import mobi.telvonia.sroda.controllers.base.base_details.DetailsItem;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.controllers.offline.storage.model.OfflineItem;

import shared.app.core.di.AppComponent;

/**
 * A route's details: its link, audio and video, length (km), duration (minutes), checkpoints and
 * track. JSON "audio" and "video" fill the URLs; an absent one stays empty.
 */
public class RouteDetails extends DetailsItem {
    @Expose
    @SerializedName("url")
    private String url = "";

    @Expose
    @SerializedName("audio")
    private String audioUrl = "";

    @Expose
    @SerializedName("video")
    private String videoUrl = "";

    @Expose
    @SerializedName("distance")
    private Double distance = 0d;

    @Expose
    @SerializedName("length")
    private Double length = 0d;

    @Expose
    @SerializedName("duration")
    private Double duration = 0d;

    @Expose
    @SerializedName("iconsBackground")
    private String iconsBackground;

    @Expose
    @SerializedName("checkpoints")
    private RealmList<RouteCheckpoint> checkpoints = new RealmList<>();

    @Expose
    @SerializedName("route")
    private RouteTrack route;

    /**
     * Gson uses this no-arg constructor when one is present, which is why the field defaults above
     * apply to fields absent from the JSON.
     */
    public RouteDetails() {
    }

    /**
     * The route of this id from the offline copy; with none there, an empty route of this id.
     */
    public RouteDetails(OfflineItem offline, Integer itemId) {
        // Title and description start empty. All other fields keep their declared defaults when no
        // stored route matches.
        this.itemId = itemId;
        this.title = "";
        this.description = "";
        // itemId must not be null, because equals is called on it; stored routes with a null id
        // never match. The loop does not stop at a match, so with duplicate ids the last stored
        // route wins.
        for (RouteDetails stored : offline.getRoutes()) {
            if (itemId.equals(stored.getItemId())) {
                title = stored.title;
                description = stored.description;
                // References are assigned, not copied, so media, checkpoints and route are the
                // very objects of the stored route.
                media = stored.media;
                url = stored.url;
                audioUrl = stored.audioUrl;
                videoUrl = stored.videoUrl;
                distance = stored.distance;
                length = stored.length;
                duration = stored.duration;
                iconsBackground = stored.iconsBackground;
                checkpoints = stored.checkpoints;
                route = stored.route;
            }
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * The media pages; the list is made when there are none, so pages can be added.
     */
    public List<ArticleItem> getPages() {
        if (media == null) {
            media = new RealmList<>();
        }
        return media;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getLength() {
        return length;
    }

    public Double getDuration() {
        return duration;
    }

    /**
     * The route's colour ("#rrggbb"), else the main colour.
     */
    public int getIconsBackgroundColor() {
        // With iconsBackground null, the colour comes from the app settings' main colour. A set
        // value must parse: "#ff0000" gives 0xFFFF0000, while an unparseable string makes
        // Color.parseColor throw IllegalArgumentException.
        return iconsBackground != null ? Color.parseColor(iconsBackground) : AppComponent.getInstance().getSettings().getMainColor();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RouteCheckpoint> getCheckpoints() {
        return checkpoints;
    }

    public RouteTrack getRoute() {
        return route;
    }
}
