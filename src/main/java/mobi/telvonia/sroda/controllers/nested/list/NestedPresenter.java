/*
 * Presenter that loads one exhibition's groups and exhibits and serves them as rows to
 * NestedAdapter. fetchData posts the device token, language and exhibition id through
 * ReferenceHolder. The response callback writes straight into the package-visible response field,
 * and on a network failure it calls loadFromRealm, which rebuilds the response from the stored
 * OfflineExhibition. Both paths replace null lists with empty ones before updateView, and
 * getItemCount and bindItem depend on this. Each method that uses the view wraps it in
 * ifViewAttached, so nothing runs while the controller is detached.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import io.realm.Realm;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedEntry;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedExhibit;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedAdapter;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedItemHolder;
import mobi.telvonia.sroda.controllers.offline.model.OfflineExhibition;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import shared.app.core.di.AppComponent;

public class NestedPresenter extends MvpBasePresenter<NestedView> implements NestedAdapter.Rows {

    private Integer exhibitionId;

    private boolean refreshing;

    /**
     * Null until the first load or restore. NestedResponseCallback writes it directly, so
     * updateView checks it for null before counting.
     */
    NestedResponse response;
    private ReferenceHolder api;

    private int lastPosition = -1;

    public NestedPresenter(Integer id, ReferenceHolder api) {
        super();
        this.exhibitionId = id;
        this.api = api;
    }

    final void loadFromRealm() {
        ifViewAttached(view -> {

            // The Realm instance is opened and closed within this call; copyFromRealm detaches the
            // exhibition so the response stays usable after the close.
            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();

            // Takes the first stored exhibition. When none exists, the current response is left as
            // is and only the spinners are hidden.
            OfflineExhibition offlineExhibition = realm.where(OfflineExhibition.class).findFirst();

            if (offlineExhibition != null) {

                offlineExhibition = realm.copyFromRealm(offlineExhibition);
                response = new NestedResponse(offlineExhibition, exhibitionId);

                // Null lists become empty ones so that getItemCount and bindItem never dereference
                // null.
                if (response.getGroups() == null) {
                    response.setGroups(new ArrayList<>());
                }

                if (response.getExhibits() == null) {
                    response.setExhibits(new ArrayList<>());
                }

                updateView();
            }

            realm.commitTransaction();

            realm.close();

            view.hideRefreshing();
            view.hideProgressBar();
        });

    }

    public void updateView() {
        ifViewAttached(view -> {
            // Null or empty data hides the list instead of loading it.
            if (response != null && getItemCount() > 0) {
                view.loadData();
            } else {
                view.hideRecyclerView();
            }
            view.hideRefreshing();
            view.hideProgressBar();
        });
    }

    /**
     * Only records the scroll position; it does not reload.
     */
    public void refresh() {
        ifViewAttached(view -> view.saveScrollPosition());
    }

    public void fetchData() {
        ifViewAttached(view -> {

            JsonObject request = new JsonObject();
            // Request body fields: the device token from DeviceIdentity, the app's language
            // setting, and the exhibition id as a JSON string, so 7 is sent as "7".
            request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
            request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
            request.add("id", new Gson().toJsonTree(exhibitionId.toString()));

            // Runs asynchronously; the result arrives later through NestedResponseCallback.
            api.getNestedItems(request).enqueue(new NestedResponseCallback(this, view));
        });
    }

    public int getItemCount() {
        // Requires a non-null response with both lists set; for example, 2 groups and 3 exhibits
        // give 5 rows.
        return response.getExhibits().size() + response.getGroups().size();
    }

    // Groups come first in the list, followed by the exhibits.
    public void bindItem(int position, NestedItemHolder holder, Context context) {

        // With 2 groups and 3 exhibits, position 1 binds groups[1] and position 4 binds exhibits[4
        // - 2] = exhibits[2]. Groups are bound with 2 as the last argument and exhibits with 1.
        if (position < getResponse().getGroups().size()) {
            NestedEntry entry = response.getGroups().get(position);

            holder.setPosition(position);

            holder.setImage(entry.getImage());

            holder.setTitle(entry.getTitle());

            holder.bind(entry.getId().longValue(), entry.getTitle(), context, 2);

        } else {

            NestedExhibit exhibit = response.getExhibits().get(position - response.getGroups().size());

            holder.setPosition(position);

            // Exhibits without a cover get no image set.
            if (exhibit.getCover() != null) {
                holder.setImage(exhibit.getCover().getImage());
            }

            holder.setTitle(exhibit.getTitle());

            holder.bind(exhibit.getId().longValue(), exhibit.getTitle(), context, 1);
        }
    }


    public NestedResponse getResponse() {
        return response;
    }

    public void setResponse(NestedResponse response) {
        this.response = response;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
