/*
 * Contract the plans screen fulfils for PlanPresenter. The presenter fills its own lists before
 * calling these methods, so an implementation reads the data back through getPlans and
 * getPlaceGroups rather than receiving it as arguments.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import mobi.telvonia.sroda.controllers.places.PlaceGroup;

/**
 * The plans screen as PlanPresenter drives it.
 */
public interface PlanView extends MvpView {
    void onLoadFinished();

    void setMapLoading(boolean loading);

    Context getContext();

    /**
     * The presenter's place groups are in; the map and its group spinner show them.
     */
    void setupMap();

    /**
     * The presenter's plans are in: the first one's image, or the "no plans" text.
     */
    void updateEmptyState();

    void setupSpinner();

    void onPlanSelected(PlaceGroup placeGroup);

    void showToast(String message);
}
