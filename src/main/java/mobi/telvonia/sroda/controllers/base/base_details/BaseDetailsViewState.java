package mobi.telvonia.sroda.controllers.base.base_details;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class BaseDetailsViewState<M extends BaseDetailsView, I extends DetailsItem> implements RestorableViewState<M> {
    private I item;
    private Class<I> itemClass;

    public BaseDetailsViewState(Class<I> itemClass) {
        this.itemClass = itemClass;
    }

    public I getItem() {
        return item;
    }

    public void setItem(I item) {
        this.item = item;
    }

    public Class<I> getItemClass() {
        return itemClass;
    }

    @Override
    public void apply(M view, boolean retained) { }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("ITEM_DETAILS", new Gson().toJson(item));
    }

    @Override
    public RestorableViewState<M> restoreInstanceState(Bundle in) {
        // If the key is missing, getString returns null and Gson returns null, so the item stays
        // empty and the controller reloads it.
        item = new Gson().fromJson(in.getString("ITEM_DETAILS"), getItemClass());
        return this;
    }
}
