/*
 * Sends the device token to the coupons endpoint and turns the reply into list rows. loadCoupons
 * only queues the request. CouponsFetchCallback gets this presenter, so the reply can come back
 * through the package-private showCoupons or showMessage. Those reach the view only if one is
 * attached at that moment.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponsResponse;
import mobi.telvonia.sroda.utils.DeviceIdentity;

/**
 * Fetches the coupons and lays them out by category.
 */
public class CouponsListPresenter extends MvpBasePresenter<CouponsListView> {
    /**
     * getCoupons returns a call that is queued with enqueue, so loadCoupons returns before any
     * reply exists.
     */
    private final ReferenceHolder api;

    public CouponsListPresenter(ReferenceHolder api) {
        this.api = api;
    }

    public void loadCoupons(Context context) {
        JsonObject fields = new JsonObject();
        // Gson turns the token into a JSON string, or into a JSON null when the token is null.
        fields.add("uuid", new Gson().toJsonTree(DeviceIdentity.getInstance(context).getToken(context)));
        api.getCoupons(fields).enqueue(new CouponsFetchCallback(this));
    }

    /**
     * The categories are kept in the local store (tags and notifications read them there); each
     * category that has coupons is followed by them, in the server's order.
     */
    void showCoupons(CouponsResponse response) {
        // One transaction writes every category. The instance is closed right after, since nothing
        // below reads from it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (CouponCategory category : response.getCategories()) {
            realm.copyToRealmOrUpdate(category);
        }
        realm.commitTransaction();
        realm.close();

        // Example: categories 1, 2, 3 and coupons x (2), y (1), z (2) give [1, y, 2, x, z].
        // Category 3 gets no header, and a coupon whose category id matches no category is
        // dropped.
        List<Object> rows = new ArrayList<>();
        for (CouponCategory category : response.getCategories()) {
            List<Coupon> coupons = new ArrayList<>();
            for (Coupon coupon : response.getCoupons()) {
                if (category.getId().equals(coupon.getCategoryId())) {
                    coupons.add(coupon);
                }
            }
            if (!coupons.isEmpty()) {
                rows.add(category);
                rows.addAll(coupons);
            }
        }
        // Skipped if the view has detached, so a late reply updates the store but shows nothing.
        ifViewAttached(view -> view.showCoupons(rows));
    }

    void showMessage(String message) {
        ifViewAttached(view -> view.showMessage(message));
    }
}
