/*
 * Forwards the location client's last known fix to the route details controller, skipping a null
 * result so the controller only receives real fixes.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LastLocationListener implements OnSuccessListener<Location> {

    final RouteDetailsController controller;

    LastLocationListener(RouteDetailsController controller) {
        this.controller = controller;

    }

    @Override
    public void onSuccess(Location location) {

        if (location != null) {
            controller.onLocationChanged(location);
        }


    }
}
