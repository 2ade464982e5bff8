/*
 * Small listener classes for the quest play screen, each holding only what it acts on. Clicks on
 * the help button and the question card go to the controller's presenter. Location fixes update
 * the presenter's distance and enable the map's my-location layer. The ready map is stored on the
 * controller before its cluster manager is set up. Glide targets put loaded bitmaps into marker
 * info windows, and the dismiss listeners close a dialog.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.quests.play

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener

/** The help button: the presenter shows the map help. */
class HelpFabListener(private val controller: QuestPlayController) : View.OnClickListener {
    override fun onClick(v: View) = controller.presenter.showMapHelp()
}

/** The question card's button: the presenter moves to the next step. */
class QuestionButtonListener(private val controller: QuestPlayController) : View.OnClickListener {
    override fun onClick(v: View) = controller.presenter.nextQuest()
}

/** Location settings are fine: nothing more to do. */
class LocationSettingsSuccessListener(private val controller: QuestPlayController) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(response: LocationSettingsResponse) {}
}

/** Each fix updates the distance and turns the my-location layer on (while permission holds). */
class LocationCallbackImpl(private val controller: QuestPlayController) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult ?: return
        val context = controller.context
        // Either fine or coarse permission is enough; with neither, the fix is dropped, since
        // enabling the my-location layer needs one of them.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        controller.presenter.updateDistance(locationResult.lastLocation)
        // Set on every fix, so it relies on MapReadyListener having stored controller.map first.
        controller.map.isMyLocationEnabled = true
    }
}

/** The map is ready: keep it and set up the cluster manager. */
class MapReadyListener(private val controller: QuestPlayController) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first so that initClusterManager can use controller.map.
        controller.map = googleMap
        controller.initClusterManager()
    }
}

/** Sets the loaded bitmap and re-shows the marker's info window so the map redraws it. */
open class PlannerImageTarget(private val image: ImageView, private val marker: Marker) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        image.setImageBitmap(resource)
        // Google Maps draws an open info window once as an image, so a bitmap that arrives while
        // the window is shown appears only after the window is hidden and shown again.
        if (marker.isInfoWindowShown) {
            marker.hideInfoWindow()
            marker.showInfoWindow()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/**
 * Same behaviour as PlannerImageTarget, under its own name.
 */
class InfoWindowImageTarget(image: ImageView, marker: Marker) : PlannerImageTarget(image, marker)

/** Hands the first fix of a one-shot request to the callback. */
class LocationUpdateListener(private val callback: (Location) -> Unit) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        // A missing result or location means the callback is not called.
        locationResult?.lastLocation?.let(callback)
    }
}

/** Closes the dialog. */
open class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/**
 * Also a click listener; it only inherits dismissing the dialog on click.
 */
class DismissTouchListener(dialog: AlertDialog) : DismissClickListener(dialog)
