/*
 * Listens to the map spinner of a PlanController and pushes the places of the chosen place group
 * into that controller's map child.
 */
package city.qrtag.kleszczewo.controllers.map.plan;

import android.view.View;
import android.widget.AdapterView;

import mobi.telvonia.sroda.controllers.places.PlaceGroup;

class MapSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PlanController controller;

    MapSpinnerListener(PlanController controller){
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items must be PlaceGroups. mapController exists because setupMap creates it before
        // attaching this listener.
        PlaceGroup item = (PlaceGroup) controller.mapSpinner.getItemAtPosition(position);
        // While the map is not ready, the places are handed over with setPlaces; once it is ready,
        // updatePlaces refreshes the ones shown.
        if (controller.mapController.isReady()) {
            controller.mapController.updatePlaces(item.getItems());
        } else {
            controller.mapController.setPlaces(item.getItems());
        }
    }

    /**
     * Clearing the selection leaves the map's places unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
