/*
 * Receives batches of location updates from the fused client and hands each fix in the batch, in
 * list order, to the controller's onLocationChanged.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    final RouteDetailsController controller;

    LocationUpdateCallback(RouteDetailsController controller) {
        this.controller = controller;

    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result carries no fixes, so it is ignored.
        if (locationResult == null) {
            return;
        }
        for (Location location : locationResult.getLocations()) {
            controller.onLocationChanged(location);
        }


    }
}
