/*
 * Starts periodic location updates once a location settings check succeeds, using the client,
 * request and callback held on the controller, and only while fine or coarse location permission
 * is granted.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final RouteDetailsController controller;

    LocationSettingsListener(RouteDetailsController controller) {
        this.controller = controller;

    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

        // Bails out only when both permissions are missing, so either one is enough to go on.
        if (ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Relies on onAttach having assigned locationCallback before this asynchronous result
        // arrives; callbacks run on the looper of the thread running this listener.
        controller.locationClient.requestLocationUpdates(controller.locationRequest, controller.locationCallback, Looper.myLooper());
    }
}
