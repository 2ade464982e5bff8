/*
 * Keeps the tag list across process restarts by writing it to the Bundle as a JSON string and
 * parsing it back with Gson.
 */
package mobi.telvonia.sroda.controllers.tags.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.tags.TagView;

public class TagViewState implements RestorableViewState<TagView> {
    private List<CouponCategory> tags;
    private Integer rvPosition;

    public List<CouponCategory> getTags() {
        return this.tags;
    }

    public RestorableViewState<TagView> restoreInstanceState(Bundle in) {
        Type type = new TagsListTypeToken(this).getType();
        Collection<CouponCategory> list = new Gson().fromJson(in.getString("TAGS_LIST"), type);
        // A list saved while still unset comes back as null
        this.tags = list != null ? new ArrayList<>(list) : new ArrayList<>();

        // Gson returns null for a null string, so rvPosition is null whenever the Bundle has no
        // RV_POSITION_TAG entry.
        this.rvPosition = (new Gson()).fromJson(in.getString("RV_POSITION_TAG"), Integer.class);

        return null;
    }

    public void saveInstanceState(Bundle out) {
        // A null tags list is written as the text null, which restoreInstanceState parses back to
        // null and then replaces with an empty list.
        out.putString("TAGS_LIST", (new Gson()).toJson(this.tags));
    }

    public void apply(TagView view, boolean retained) {
    }
}
