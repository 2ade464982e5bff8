/*
 * Handles the subscribed-tag-ids response for TagPresenter.loadTags, writing the result straight
 * into the presenter's fields and then asking the captured view to render.
 */
package mobi.telvonia.sroda.controllers.tags;

import android.util.Log;

import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TagsFetchCallback implements Callback<List<Integer>> {
    final TagPresenter presenter;
    final TagView view;

    TagsFetchCallback(TagPresenter presenter, TagView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
        // Retrofit gives a null body for unsuccessful responses, which leaves selectedTagIds null
        // and logs the status message instead.
        this.presenter.selectedTagIds = response.body();
        if (this.presenter.selectedTagIds == null) {
            Log.e("tags", response.message());
        } else {
            this.presenter.tags.clear();
            // The tag list itself is read locally through DeviceIdentity.getAll; the response only
            // supplies which ids are selected.
            this.presenter.tags.addAll(DeviceIdentity.getAll(CouponCategory.class));
            this.view.showTags();
        }
    }

    @Override
    public void onFailure(Call<List<Integer>> call, Throwable t) {
        Log.e("AppInfo", "Subpages fetch failed");
    }
}
