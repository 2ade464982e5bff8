/*
 * Holds the tour's list data and drives NestedListView. fetchExhibits posts the token, language
 * and tour id to the service, ExhibitsCallback stores the reply in data, and updateView picks the
 * list or empty view. A failed request falls back to loadOfflineData. As the adapter's Rows
 * source, it lays out groups first and then exhibits, in one index space.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;

import io.realm.Realm;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedEntry;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedResponse;
import mobi.telvonia.sroda.controllers.nested.list.model.NestedExhibit;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedAdapter;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedItemHolder;
import mobi.telvonia.sroda.controllers.offline.model.OfflineExhibition;
import mobi.telvonia.sroda.utils.DeviceIdentity;

public class NestedListPresenter extends MvpBasePresenter<NestedListView> implements NestedAdapter.Rows {
    /**
     * Package-private so ExhibitsCallback can assign it directly; getItemCount and bindItem need
     * it non-null with non-null lists.
     */
    NestedResponse data;
    private Integer tourId;
    private ReferenceHolder api;
    private int selectedIndex = -1;
    private boolean refreshing;

    public NestedListPresenter(Integer tourId, ReferenceHolder api) {
        this.tourId = tourId;
        this.api = api;
    }


    /**
     * Fallback after a failed request that builds the data from the cached OfflineExhibition
     * for this tour. With no record, data is left unchanged.
     */
    final void loadOfflineData() {
        ifViewAttached(view -> {

            // read cache
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // Reads the first OfflineExhibition stored in the default realm; tourId is used only
            // when building the response.
            OfflineExhibition record =
                    realm.where(OfflineExhibition.class).findFirst();

            if (record != null) {
                // copyFromRealm gives a detached copy, so the data stays readable after the realm
                // is closed below.
                OfflineExhibition exhibitRecord = realm.copyFromRealm(record);
                this.data = new NestedResponse(exhibitRecord, tourId);
                if (data.getGroups() == null) {
                    data.setGroups(new ArrayList<>());
                }

                if (data.getExhibits() == null) {
                    data.setExhibits(new ArrayList<>());
                }
                updateView();
            }

            realm.commitTransaction();
            realm.close();

            // Progress indicators are hidden even when no record was found.
            view.hideRefresh();
            view.hideProgress();
        });

    }

    public void updateView() {
        ifViewAttached(view -> {
            // data is checked first because getItemCount dereferences it.
            if (data != null && getItemCount() > 0) {
                view.showExhibits();
            } else {
                view.showEmptyView();
            }

            view.hideRefresh();
            view.hideProgress();
        });
    }

    public void saveScrollPosition() {
        ifViewAttached(NestedListView::saveScrollPosition);
    }

    public void fetchExhibits() {
        ifViewAttached(view -> {

            // Each value goes in as a JSON string, including the tour id; for example, 12 is sent
            // as "12".
            final JsonObject params = new JsonObject();
            params.add("token", new Gson().toJsonTree(
                    DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));

            params.add("lang", new Gson().toJsonTree(
                    AppComponent.getInstance().getSettings().getLanguage()));

            params.add("id", new Gson().toJsonTree(
                    tourId.toString()));

            // The request runs asynchronously; results arrive in ExhibitsCallback, which holds
            // this presenter and the view.
            api.getNestedItems(params).enqueue(new ExhibitsCallback(this, view));
        });
    }

    /**
     * Groups plus exhibits; for example, 3 groups and 5 exhibits give 8 rows.
     */
    public int getItemCount() {
        return data.getExhibits().size() + data.getGroups().size();
    }

    public void bindItem(int position, NestedItemHolder holder, Context context) {

        // Positions below the group count are groups, bound with type 2; the rest map to exhibits
        // offset by that count, bound with type 1. With 3 groups, position 4 is exhibit 1.
        if (position < getData().getGroups().size()) {
            NestedEntry listItem = data.getGroups()
                    .get(position);
            holder.setPosition(position);
            holder.setImage(listItem.getImage());
            holder.setTitle(listItem.getTitle());
            holder.bind((long) listItem.getId(), listItem.getTitle(), context, 2);
        } else {
            NestedExhibit listItem =
                    data.getExhibits()
                            .get(position - (data.getGroups()).size());
            holder.setPosition(position);
            // Exhibits without a cover leave the holder's image untouched.
            if (listItem.getCover() != null) {
                holder.setImage(listItem.getCover().getImage());
            }
            holder.setTitle(listItem.getTitle());
            holder.bind(
                    (long) listItem.getId(),
                    listItem.getTitle(),
                    context,
                    1);
        }
    }

    public NestedResponse getData() {
        return data;
    }

    public void setData(NestedResponse data) {
        this.data = data;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
