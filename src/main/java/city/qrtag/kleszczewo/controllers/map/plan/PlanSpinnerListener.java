/*
 * Connects the plan spinner to PlanController: each selection looks up the chosen PlaceCategory
 * and asks the controller to load that category's image as the map.
 */
package city.qrtag.kleszczewo.controllers.map.plan;

import android.view.View;
import android.widget.AdapterView;

import mobi.telvonia.sroda.controllers.places.PlaceCategory;

/**
 * Shows the image of the plan chosen in the plan spinner.
 */
class PlanSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PlanController controller;

    PlanSpinnerListener(PlanController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads from controller.spinner by position; the cast requires every spinner item to be a
        // PlaceCategory.
        PlaceCategory plan = (PlaceCategory) controller.spinner.getItemAtPosition(position);
        controller.loadMap(plan.getImage());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
