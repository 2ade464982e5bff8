/*
 * Mosby restorable view state for PlanView that keeps nothing: saveInstanceState writes nothing to
 * the Bundle, restoreInstanceState returns null, and apply leaves the view unchanged.
 */
package mobi.telvonia.sroda.controllers.places;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import mobi.telvonia.sroda.controllers.map.plan.PlanView;

public class PlanViewState implements RestorableViewState<PlanView> {

    @Override
    public void saveInstanceState(Bundle out) {

    }

    @Override
    public RestorableViewState<PlanView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(PlanView view, boolean retained) {
    }
}
