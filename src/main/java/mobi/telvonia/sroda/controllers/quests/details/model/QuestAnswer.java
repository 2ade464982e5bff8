/*
 * This is the Gson model of one answer. correct is a primitive, so an answer without that key
 * reads as false. QuestPlayPresenter compares it with the ticked state of the checkbox at the same
 * index.
 */
package mobi.telvonia.sroda.controllers.quests.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a quest point's question; "correct" marks the right ones.
 */
public class QuestAnswer {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("correct")
    private boolean correct;

    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return correct;
    }
}
