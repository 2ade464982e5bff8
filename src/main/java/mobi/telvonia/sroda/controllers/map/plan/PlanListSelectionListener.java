/*
 * Bridges the spinner's selection callback to PlanController. The selected position is read back
 * from the controller's own spinner, and that plan's image is handed to loadMap.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.view.View;
import android.widget.AdapterView;

import mobi.telvonia.sroda.controllers.places.PlaceCategory;

/**
 * Shows the image of the plan chosen in the plan spinner.
 */
class PlanListSelectionListener implements AdapterView.OnItemSelectedListener {
    final PlanController planController;

    PlanListSelectionListener(PlanController planController) {
        this.planController = planController;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
        // The cast holds only while the spinner's adapter holds PlaceCategory items; any other
        // item type throws ClassCastException here.
        PlaceCategory plan = (PlaceCategory) planController.spinner.getItemAtPosition(position);
        planController.loadMap(plan.getImage());
    }

    /**
     * An empty selection does nothing, so the image loaded last stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
