/*
 * Replaces the stored coupon categories with the list the server returns. A missing body or a
 * failed call only logs under the "categories" tag and leaves the store as it was.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.model;

import android.util.Log;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the server's coupon categories in the local store, in place of the stored ones; the tags
 * screen and the notifications read them from there.
 */
public class CouponCategoriesCallback implements Callback<List<CouponCategory>> {
  @Override
  public void onResponse(Call<List<CouponCategory>> call, Response<List<CouponCategory>> response) {
    // Error replies have a null body, so this also catches non-2xx responses and logs their status
    // message.
    if (response.body() == null) {
      Log.e("categories", response.message());
      return;
    }
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    // Delete and insert share one transaction, so the store ends with exactly the server's list.
    // An empty list leaves no categories at all.
    realm.where(CouponCategory.class).findAll().deleteAllFromRealm();
    for (CouponCategory category : response.body()) {
      realm.copyToRealmOrUpdate(category);
    }
    realm.commitTransaction();
    realm.close();
  }

  @Override
  public void onFailure(Call<List<CouponCategory>> call, Throwable t) {
    Log.e("categories", "Categories fetch failed", t);
  }
}
