package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import d.d.c.p;
import d.d.c.x;

import app.shared.core.session.AppSession;
import app.shared.core.api.ApiService;

import io.realm.A;

import java.util.ArrayList;

import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.model.ExhibitItem;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.model.ExhibitListItem;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.model.ExhibitsData;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.model.OfflineListItem;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.recyclerview.ExhibitViewHolder;
import mobi.telvonia.mobilnyspichlerz.controllers.offline.model.OfflineExhibitRecord;
import mobi.telvonia.mobilnyspichlerz.utils.NetworkUtils;

/**
 * Holds the exhibit rows for one tour. Row positions cover the online items first, then the
 * offline items.
 */
public class NestedListPresenter extends MvpBasePresenter<NestedListView> {
    ExhibitsData data;
    private Integer tourId;
    private ApiService api;
    private int selectedIndex = -1;
    private boolean refreshing;

    public NestedListPresenter(Integer tourId, ApiService api) {
        this.tourId = tourId;
        this.api = api;
    }


    /**
     * Fallback after a failed request that builds the data from the cached OfflineExhibitRecord
     * for this tour. With no record, data is left unchanged.
     */
    final void loadOfflineData() {
        ifViewAttached(view -> {

            // read cache
            A realm = A.l();
            realm.a();

            OfflineExhibitRecord record =
                    realm.b(OfflineExhibitRecord.class).b();

            if (record != null) {
                OfflineExhibitRecord exhibitRecord = realm.a(record);
                this.data = new ExhibitsData(exhibitRecord, tourId);
                if (data.getItems() == null) {
                    data.setItems(new ArrayList<>());
                }

                if (data.getOfflineItems() == null) {
                    data.setOfflineItems(new ArrayList<>());
                }
                updateView();
            }

            realm.d();
            realm.close();

            // The indicators stop whether or not a record was found.
            view.hideRefresh();
            view.hideProgress();
        });

    }

    /**
     * getItemCount needs both lists to be non-null, so callers fill in empty lists before calling
     * this.
     */
    public void updateView() {
        ifViewAttached(view -> {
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

    /**
     * Sends token, language code and tour id as string params. tourId must be non-null.
     */
    public void fetchExhibits() {
        ifViewAttached(view -> {

            final x params = new x();
            params.a("token", new p().b(
                    NetworkUtils.getInstance(view.getContext()).getToken(view.getContext())));

            params.a("lang", new p().b(
                    AppSession.getInstance().getLanguage().getCode()));

            params.a("id", new p().b(
                    tourId.toString()));

            api.getNestedExhibits(params).a(new ExhibitsCallback(this, view));
        });
    }

    /**
     * Row count is offline plus online, e.g. 3 online and 2 offline give 5.
     */
    public int getItemCount() {
        return data.getOfflineItems().size() + data.getItems().size();
    }

    /**
     * Positions below the online count map to online items. The rest map to offline items shifted
     * by that count, e.g. with 3 online items, position 4 is offline index 1. setItem gets 2 for
     * online rows and 1 for offline rows.
     */
    public void bindViewHolder(int position, ExhibitViewHolder holder, Context context) {

        if (position < getData().getItems().size()) {
            ExhibitItem listItem = (ExhibitListItem) data.getItems()
                    .get(position);
            holder.setPosition(position);
            holder.setImage(listItem.getImage());
            holder.setTitle(listItem.getTitle());
            holder.setItem((long) listItem.getId(), listItem.getTitle(), context, 2);
        } else {
            OfflineListItem listItem =
                    (OfflineListItem) data.getOfflineItems()
                            .get(position - (data.getItems()).size());
            holder.setPosition(position);
            // Offline items may have no image; setImage is skipped then.
            if (listItem.getImage() != null) {
                holder.setImage(listItem.getImage().getUrl());
            }
            holder.setTitle(listItem.getTitle());
            holder.setItem(
                    (long) listItem.getId(),
                    listItem.getTitle(),
                    context,
                    1);
        }
    }

    public ExhibitsData getData() {
        return data;
    }

    public void setData(ExhibitsData data) {
        this.data = data;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
