/*
 * Holds the tag list and the ids of the tags the device is subscribed to, and sends tag requests
 * to the server with the device token. loadTags starts a fetch whose callback writes tags and
 * selectedTagIds directly, then asks the view to show chips. bindTag reads both to style each
 * chip, and selectTag sends a subscribe request.
 */
package mobi.telvonia.sroda.controllers.tags;

import core.app.base.data.ReferenceHolder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.tags.widget.TagChipView;
import mobi.telvonia.sroda.utils.DeviceIdentity;

public class TagPresenter extends MvpBasePresenter<TagView> {
    /**
     * Package-private so TagsFetchCallback can clear and refill it; chips index into it by
     * position.
     */
    List<CouponCategory> tags;
    /**
     * Null until a fetch succeeds, and bindTag calls contains on it, so chips must only be bound
     * after that.
     */
    List<Integer> selectedTagIds;

    private ReferenceHolder api;

    private int tagPosition = -1;

    private boolean restoring;

    public TagPresenter(List<CouponCategory> tags, ReferenceHolder api) {
        this.tags = tags;
        this.api = api;
        this.restoring = false;
    }

    public List<Integer> getSelectedTagIds() {
        return selectedTagIds;
    }

    public List<CouponCategory> getTags() {
        return tags;
    }

    public void loadTags() {
        // Nothing is sent when no view is attached, because the token lookup needs the view's
        // Context.
        this.ifViewAttached(view -> {
            JsonObject fields = new JsonObject();
            fields.add("uuid",
                    new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
            fields.add("lang", new Gson().toJsonTree("pl"));
            api.getSubscribedTags(fields).enqueue(new TagsFetchCallback(TagPresenter.this, view));
        });
    }

    public void bindTag(int position, TagChipView holder) {
        CouponCategory tag = tags.get(position);
        holder.setTitle(tag.getName());
        // getColor().intValue() requires the tag to have a non-null color.
        holder.setTagInfo(tag.getId(), tag.getColor().intValue());
        holder.setup();
        if (selectedTagIds.contains(tag.getId())) {
            holder.setChipChecked(tag.getColor());
        } else {
            holder.setChipUnchecked(tag.getColor());
        }
    }

    public void selectTag(Integer tagId) {
        ifViewAttached((view) -> {
            JsonObject fields = new JsonObject();
            fields.add("uuid", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
            // The id goes out as a string, so tag 7 is sent as "7".
            fields.add("tag_id", new Gson().toJsonTree(tagId.toString()));
            api.subscribeTag(fields).enqueue(new TagSubscribeCallback(TagPresenter.this));
        });
    }

    public void setTags(List<CouponCategory> tags) {
        this.tags = tags;
    }

    public void setRestoring(boolean restoring) {
        this.restoring = restoring;
    }
}
