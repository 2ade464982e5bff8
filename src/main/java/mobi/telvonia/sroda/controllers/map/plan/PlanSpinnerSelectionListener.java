/*
 * Forwards a choice in the plan controller's map spinner to its map controller as the places of
 * the chosen group.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.view.View;
import android.widget.AdapterView;

import mobi.telvonia.sroda.controllers.places.PlaceGroup;

class PlanSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final PlanController planController;

    PlanSpinnerSelectionListener(PlanController planController) {
        this.planController = planController;
    }
    @Override
    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
        // The item is read from mapSpinner, whose adapter setupMap fills with PlaceGroup entries.
        // Like onPlanSelected, the map gets updatePlaces when it is ready and setPlaces otherwise.
        PlaceGroup placeGroup = (PlaceGroup)planController.mapSpinner.getItemAtPosition(position);
        if (planController.mapController.isReady()) {
            planController.mapController.updatePlaces(placeGroup.getItems());
        } else {
            planController.mapController.setPlaces(placeGroup.getItems());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
