/*
 * Captures Collection<CouponCategory> as a runtime Type through TypeToken subclassing, so Gson can
 * build the list; the viewState field is only stored.
 */
package mobi.telvonia.sroda.controllers.tags.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;

class TagsListTypeToken extends TypeToken<Collection<CouponCategory> > {
    final TagViewState viewState;

    TagsListTypeToken(TagViewState viewState) {
        this.viewState = viewState;
    }
}
