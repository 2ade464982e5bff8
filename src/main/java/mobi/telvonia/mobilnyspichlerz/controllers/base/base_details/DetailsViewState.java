/*
 * Saves and restores the details item through a Bundle as a JSON string, so the item survives when
 * the controller is recreated. The class token passed in lets Gson rebuild the right subclass,
 * because the generic type is erased at run time.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class DetailsViewState<M extends DetailsView,I extends DetailsItem> implements RestorableViewState<M> {

    private Class<I> detailsClass;
    private I details;

    public DetailsViewState(Class<I> detailsClass) {
        this.detailsClass = detailsClass;
    }


    @Override
    public RestorableViewState<M> restoreInstanceState(Bundle in) {
        // If nothing was stored under the key, the string is null and the parsed details come back
        // null, which the controller treats as needing a new load.
        this.details = new Gson().fromJson(in.getString("ITEM_DETAILS"),getDetailsClass());
        return this;
    }

    /**
     * Left empty on purpose: the controller restores the item into the presenter in
     * onViewStateInstanceRestored instead.
     */
    @Override
    public void apply(M view, boolean retained) {

    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Uses a plain Gson instance, so every non-transient field is serialised, whatever its
        // Expose annotation says.
        out.putString("ITEM_DETAILS",new Gson().toJson(details));
    }

    public Class<I> getDetailsClass() {
        return detailsClass;
    }

    public void setDetails(I details) {
        this.details = details;
    }

    public I getDetails() {
        return details;
    }

}
