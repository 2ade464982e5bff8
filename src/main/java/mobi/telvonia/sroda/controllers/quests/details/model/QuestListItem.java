/*
 * This is the Gson model of one quest point. QuestPlayPresenter uses its position and radius to
 * decide when the question is asked, its answers to check the reply, its word to build the quest's
 * word and its help for the help button. QuestDetailsController takes the first point's position
 * for navigation.
 */
package mobi.telvonia.sroda.controllers.quests.details.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One point (step) of a quest: where it is, how to get there, its question and answers, the word
 * it gives and its help text; itemId names the exhibit it shows, if any.
 */
public class QuestListItem {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("direction")
    private String direction;

    /**
     * lat and lng are primitives, so a point sent without them sits at 0.0, 0.0.
     */
    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    /**
     * The radius is compared with a distance in metres from Location.distanceBetween, so it is
     * read as metres. A missing radius is 0, and the question then opens only at the exact spot.
     */
    @Expose
    @SerializedName("radius")
    private int radius;

    @Expose
    @SerializedName("question")
    private String question;

    /**
     * Missing answers leave this list empty, and an empty list passes the check in nextQuest at
     * once.
     */
    @Expose
    @SerializedName("answers")
    private List<QuestAnswer> answers = new ArrayList<>();

    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("help")
    private String help;

    @Expose
    @SerializedName("image")
    private String imageUrl;

    @Expose
    @SerializedName("item_id")
    private Long itemId;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Each call builds a new LatLng from the two fields.
     */
    public LatLng getPosition() {
        return new LatLng(lat, lng);
    }

    public int getRadius() {
        return radius;
    }

    public String getQuestion() {
        return question;
    }

    public List<QuestAnswer> getAnswers() {
        return answers;
    }

    public String getWord() {
        return word;
    }

    public String getHelp() {
        return help;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getItemId() {
        return itemId;
    }
}
