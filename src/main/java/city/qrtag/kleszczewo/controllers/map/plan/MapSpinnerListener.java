package city.qrtag.kleszczewo.controllers.map.plan;

import android.view.View;
import android.widget.AdapterView;

import city.qrtag.kleszczewo.controllers.plan.model.PlanItem;

/**
 * Pushes the selected map item's data to the map child controller.
 */
class MapSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PlanController controller;

    MapSpinnerListener(PlanController controller){
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items must be PlanItems. mapController exists because setupMapSpinner creates it before
        // attaching this listener.
        PlanItem item = (PlanItem) controller.mapSpinner.getItemAtPosition(position);
        if (controller.mapController.isReady()) {
            controller.mapController.updateData(item.getMapData());
        } else {
            controller.mapController.setData(item.getMapData());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
