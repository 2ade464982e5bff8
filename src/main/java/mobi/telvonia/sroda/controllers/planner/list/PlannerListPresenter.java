/*
 * Holds the campaign list and the user's location behind the planner screen, and does the work its
 * list view and row holders ask for. loadCampaigns copies every stored campaign from Realm into
 * the list and asks the view to show it. removeCampaign drops one campaign from both the list and
 * the database, then tells the view which row went. The adapter binds rows through bindItem and
 * animateItemIn and reads the same list, so list positions and adapter positions must stay
 * aligned.
 */
package mobi.telvonia.sroda.controllers.planner.list;

import android.content.Context;
import android.location.Location;
import android.view.animation.AlphaAnimation;

import app.core.common.geo.LocationUtils;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.campaign.model.Campaign;
import mobi.telvonia.sroda.controllers.planner.list.recyclerview.PlannerItemView;

public class PlannerListPresenter extends MvpBasePresenter<PlannerListView> {

    /**
     * Highest position that has faded in so far. It starts at -1 so that row 0 animates.
     */
    private int lastAnimatedPosition = -1;
    private List<Campaign> campaigns;
    private Location location;
    private boolean ready;

    public PlannerListPresenter(List<Campaign> campaigns) {
        this.campaigns = campaigns;
        ready = false;
    }

    public void animateItemIn(int position, PlannerItemView holder) {
        // Only rows beyond the highest animated one fade in, so scrolling back up does not replay
        // the fade. With lastAnimatedPosition at 5, position 3 is skipped, while position 6
        // animates and becomes the new mark.
        if (position > this.lastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);

            holder.startAnimation(animation);

            this.lastAnimatedPosition = position;
        }
    }

    public void loadCampaigns() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Campaign> results = realm.where(Campaign.class).findAll();

        campaigns.clear();
        // copyFromRealm returns unmanaged copies, so the objects stay readable after the realm is
        // closed below. Clearing and refilling keeps the list instance the adapter holds.
        campaigns.addAll(new ArrayList<>(realm.copyFromRealm(results)));
        realm.close();
        updateView();
    }

    public void updateView() {
        ifViewAttached(view -> {
            if (campaigns != null) {
                view.showList();
            } else {
                view.showMessage("Campaign not found");
            }
        });
    }

    public void removeCampaign(int position, Long id) {
        // The list removal comes first, so the view's refresh after removeItem sees the shorter
        // list. The database delete runs in its own transaction.
        campaigns.remove(position);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery realmQuery = realm.where(Campaign.class);
        // The id is narrowed to an int before it is matched against the id field.
        realmQuery.equalTo("id", Integer.valueOf(id.intValue()));
        realmQuery.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        ifViewAttached(view -> view.removeItem(position));
    }

    public Long getItemId(int position) {
        return this.campaigns.get(position).getId().longValue();
    }

    public void clearItemAnimation(PlannerItemView holder) {
        holder.clearAnimation();
    }

    public void bindItem(int position, PlannerItemView holder, Context context) {
        Campaign campaign = this.campaigns.get(position);
        holder.loadImage(campaign.getImageUrl());
        holder.setTitle(campaign.getTitle());
        if (this.location != null) {
            Location campaignLoc = LocationUtils.toLocation(campaign.getCoordinates());
            // distanceTo gives metres, and the division turns them into kilometres: 2500 m becomes
            // 2.5.
            holder.setDistance(campaignLoc.distanceTo(this.location) / 1000);
        }
        else {
            holder.setDistance(0f);
        }
        holder.setListeners(Long.valueOf(campaign.getId().longValue()), context);
        holder.setPosition(position);
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
