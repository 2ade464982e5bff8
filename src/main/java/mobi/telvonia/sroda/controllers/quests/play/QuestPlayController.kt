/*
 * Runs one quest on a map screen: it shows the quest's items as clustered markers, a question
 * panel with answer checkboxes, and direction and word text, and it feeds live device locations to
 * the presenter. The presenter drives the screen through the view methods, and map, cluster and
 * location events come back in through the listener methods this controller implements.
 * onCreateView binds the views and asks for the map; the map and cluster manager exist only after
 * that asynchronous callback. onAttach starts location tracking and onDetach stops it, so each
 * attach and detach pair brackets one round of updates. withQuest must be called before the
 * presenter is created or the view attaches.
 */
package mobi.telvonia.sroda.controllers.quests.play

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import city.qrtag.kleszczewo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import app.core.common.navigation.ControllerTransaction
import mobi.telvonia.sroda.activities.main.MainActivity
import mobi.telvonia.sroda.controllers.map.cluster.QuestClusterItem
import mobi.telvonia.sroda.controllers.map.cluster.QuestClusterRenderer
import mobi.telvonia.sroda.controllers.nested.details.ItemController
import mobi.telvonia.sroda.controllers.quests.details.model.Quest
import mobi.telvonia.sroda.controllers.quests.details.model.QuestAnswer
import mobi.telvonia.sroda.controllers.quests.details.model.QuestListItem
import mobi.telvonia.sroda.controllers.quests.play.adapter.QuestAnswerAdapter
import mobi.telvonia.sroda.controllers.quests.play.state.QuestPlayViewState
import mobi.telvonia.sroda.utils.DimensionUtils
import mobi.telvonia.sroda.utils.ThemeUtils

/**
 * Acts as its own info window adapter, cluster listener and LocationManager listener, so every map
 * and location callback arrives on this one object and shares its fields.
 */
class QuestPlayController : MvpViewStateController<QuestPlayView, QuestPlayPresenter, QuestPlayViewState>(), QuestPlayView, GoogleMap.InfoWindowAdapter,  ClusterManager.OnClusterClickListener<QuestClusterItem>, ClusterManager.OnClusterItemClickListener<QuestClusterItem>, ClusterManager.OnClusterItemInfoWindowClickListener<QuestClusterItem>, LocationListener {

    @BindView(R.id.map_view)
    lateinit var mapView: MapView

    @BindView(R.id.transition_current_scene)
    lateinit var title: TextView;

    @BindView(R.id.schema_h_item_linear_layout)
    lateinit var scanningApla: View;

    @BindView(R.id.design_menu_item_action_area_stub)
    lateinit var direction: TextView;

    @BindView(R.id.quiz_intro_start)
    lateinit var word: AppCompatTextView;

    @BindView(R.id.quiz_location_button)
    lateinit var questionContainerAnswers: LinearLayout;

    @BindView(R.id.quiz_next)
    lateinit var questionTitle: TextView;

    @BindView(R.id.quiz_list_recycler_view)
    lateinit var questionBtn: AppCompatButton;

    @BindView(R.id.month_grid)
    lateinit var helpFab: FloatingActionButton;

    @BindView(R.id.quiz_near_button)
    lateinit var questionContainer: CardView;

    @BindView(R.id.route_alert_desc)
    lateinit var recyclerView: RecyclerView;

    @BindView(R.id.quest_word_container)
    lateinit var wordContainer: ConstraintLayout;



    /**
     * Created again on every onAttach and stays null before the first one; onDetach uses a safe
     * call so a detach without an earlier attach does not throw.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Assigned in onAttach only after the permission check passes, which is why onDetach tests
     * isInitialized before removing updates.
     */
    private lateinit var locationCallback: LocationCallback
    /**
     * Set inside the getMapAsync callback, so any access before the map is ready throws;
     * centerOnQuestItem guards against this, and other users rely on the map having loaded.
     */
    lateinit var map: GoogleMap
    /**
     * The marker whose title and image are currently in popup; compared by id so the window is
     * rebuilt only for a new marker and late images from other markers are dropped.
     */
    lateinit var lastMarker: Marker
    /**
     * Built in setupClusterManager once the map is ready; showQuestItems uses it without a check,
     * so items must be added after the map callback has run.
     */
    lateinit var mClusterManager: ClusterManager<QuestClusterItem>
    /**
     * Holds the item from the latest onClusterItemClick; getInfoWindow reads its image URL.
     */
    lateinit var clickedItem: QuestClusterItem
    /**
     * One view inflated on first use and reused for every marker's info window.
     */
    lateinit var popup: View

    /**
     * Read by createPresenter and onAttach, so it has to be set through withQuest first.
     */
    lateinit var quest: Quest

    /**
     * Returns this so the quest can be set in the same expression that creates the controller.
     */
    fun withQuest(quest: Quest) : QuestPlayController {
        this.quest = quest
        return this;
    }

    override fun hideHelpFab() {
        helpFab.hide();
    }

    override fun hideQuestion() {
        questionContainer.visibility = View.GONE;
        scanningApla.visibility = View.GONE;
    }

    /**
     * Each call appends one inflated row and stores its checkbox in answerCheckBoxes at the next
     * index, so the third answer added matches answerCheckBoxes[2]. Nothing here clears the
     * container or the list, so rows from earlier calls stay.
     */
    override fun addAnswer(answer: QuestAnswer) {
        val v = LayoutInflater.from(context).inflate(org.altbeacon.beacon.R.layout.select_dialog_singlechoice_material, null, false)
        val answerTitle = v.findViewById<TextView>(R.id.question)!!;
        answerTitle.text = answer.text
        ThemeUtils.applyTextScale(applicationContext, 1.1f, v.findViewById<TextView>(R.id.question))

        val checkBox = v.findViewById<AppCompatCheckBox>(R.id.checkbox)!!
        answerCheckBoxes.add(checkBox)
        questionContainerAnswers.addView(v)
        questionContainerAnswers.invalidate()
        questionContainerAnswers.requestLayout()
    }

    /**
     * No cluster() call follows here, so the new marker is drawn on the next clustering pass, such
     * as the one the camera-idle listener starts.
     */
    override fun showQuestItems(value: QuestListItem) {
        val markerClusterItem = QuestClusterItem(value);
        mClusterManager.addItem(markerClusterItem)
    }

    /**
     * Does nothing while the map is still loading; moveCamera jumps without animation and keeps
     * the current zoom.
     */
    override fun centerOnQuestItem(value: QuestListItem) {
        if (this::map.isInitialized) map.let {
            it.moveCamera(CameraUpdateFactory.newLatLng(value.position))
        }
    }

    /**
     * Casts the hosting activity, so it only works while the controller is attached to one.
     */
    override val context: Context
        get() = activity as Context


    /**
     * The content is rebuilt only when the marker id differs from lastMarker. When onResourceReady
     * hides and reshows the window, the map calls this again with the same marker, the branch is
     * skipped, and the popup, which now holds the bitmap, is returned without starting another
     * load.
     */
    override fun getInfoWindow(marker: Marker): View? {
       if(!this::popup.isInitialized) {
           this.popup =
               LayoutInflater.from(activity).inflate(R.layout.quiz_list_controller, null)
       }

        if (!this::lastMarker.isInitialized || this.lastMarker.id != marker.id) {
            this.lastMarker = marker

            val tv =
                this.popup.findViewById<View>(R.id.progressBar) as TextView

            tv.text = marker.title
            ThemeUtils.applyTextScale(applicationContext, 0.9f, tv)
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, tv)
            ThemeUtils.applyTextDefaults(applicationContext, tv)

            val imgContainer =
                this.popup.findViewById<ConstraintLayout>(R.id.preview)!!
            imgContainer.setBackgroundColor(
                ThemeUtils.getThemeColor(
                    activity,
                    ThemeUtils.ThemeColor.kolor2
                )
            )

            val img = this.popup.findViewById<View>(R.id.progress) as ImageView
            // getRequest returns null and setRequest keeps nothing, so Glide has no earlier
            // request on this target to cancel. Each new marker therefore starts its own load, and
            // the id check in onResourceReady filters out the ones that finish late.
            val target = object : Target<Bitmap> {
                override fun getSize(cb: SizeReadyCallback) {
                    // Asks for the image at its full source size rather than the view's size.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }

                override fun removeCallback(cb: SizeReadyCallback) {
                }

                override fun setRequest(request: Request?) {
                }

                override fun onStart() {
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun getRequest(): Request? {
                    return null
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The map draws the info window as a static snapshot of the view, so setting
                    // the bitmap alone does not change what is on screen. Hiding and showing the
                    // window makes the map call getInfoWindow again and take a new snapshot.
                    // An earlier marker's image that comes late is not put into the shared popup.
                    if (lastMarker.id != marker.id) return
                    img.setImageBitmap(resource)
                    // refresh the info window so the loaded image is shown
                    if (marker.isInfoWindowShown) {
                        marker.hideInfoWindow()
                        marker.showInfoWindow()
                    }
                }

                override fun onLoadStarted(placeholder: Drawable?) {}

                override fun onStop() {}

                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onDestroy() {
                }
            }

            // The image comes from clickedItem, not from the marker argument. It is set in
            // onClusterItemClick, which runs before the map opens the window for that marker.
            Glide.with(applicationContext!!)
                .asBitmap()
                .load(clickedItem.imageUrl)
                .apply(RequestOptions().centerCrop())
                .into(target)

        }


        return this.popup
    }

    /**
     * Not used for display, because the map consults this only when getInfoWindow returns null,
     * and getInfoWindow always returns the popup.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }


    /**
     * The click listener is replaced on each call, so one tap calls nextQuest once even after
     * several questions.
     */
    override fun showQuestion(title: String) {
        questionTitle.text = title;
        questionContainer.visibility = View.VISIBLE;
        scanningApla.visibility = View.VISIBLE;

        questionBtn.setOnClickListener {
            presenter.nextQuest();
        }
    }

    override fun setTitle(text: String) {
        title.text = text;
    }


    /**
     * Asks for high-accuracy fixes about every 5000 ms but accepts them as often as every 2000 ms
     * when other requests deliver them sooner.
     */
    protected fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest!!.interval = 5000
        locationRequest!!.fastestInterval = 2000
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Needs createLocationRequest and locationCallback to have run first, as onAttach does; the
     * null Looper delivers results on the calling thread's looper, which here is the main thread.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationClient!!.requestLocationUpdates(locationRequest,
            locationCallback,
            null /* Looper */)
    }


    /**
     * Resumes the map, keeps the screen on and applies theme colours and text scales before any
     * permission check. Without location permission it stops after that, so no tracking and no GPS
     * listener are set up.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        mapView.onResume()

        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        title.setBackgroundColor(
            ThemeUtils.getThemeColor(applicationContext, ThemeUtils.ThemeColor.kolor2))
        helpFab.backgroundTintList = ColorStateList.valueOf(ThemeUtils.getThemeColor(applicationContext, ThemeUtils.ThemeColor.kolor1));
        ThemeUtils.applyTextDefaults(applicationContext, direction, title, word);
        ThemeUtils.applyTextScale(applicationContext, 1.1f, direction);
        ThemeUtils.applyTextScale(applicationContext, 1.2f, questionTitle);
        ThemeUtils.applyTextScale(applicationContext, 1.4f, word);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title, questionTitle, word);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, direction);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, questionTitle);
        questionBtn.setTextColor(ThemeUtils.getThemeColor(applicationContext, ThemeUtils.ThemeColor.alternativeColor));
        questionBtn.setBackgroundColor(ThemeUtils.getThemeColor(applicationContext, ThemeUtils.ThemeColor.kolor1));
        wordContainer.setBackgroundColor(ThemeUtils.getThemeColor(activity, ThemeUtils.ThemeColor.alternativeColor));



        helpFab.setOnClickListener {
            this.presenter.showMapHelp()
        }

        // A quest with no items has no word panel to show.
        if (this.quest.itemCount == 0) {
            this.wordContainer.visibility = View.GONE
        }



        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // Returns only when both permissions are missing; coarse permission alone is enough to go
        // on.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        createLocationRequest()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client: SettingsClient = LocationServices.getSettingsClient(activity!!)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(activity!!) { locationSettingsResponse ->

        }

        // Null results are dropped. Permission is checked again on each result because it can be
        // revoked while updates run. Each location is passed to the presenter and turns on the
        // map's my-location layer.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return

                if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this@QuestPlayController.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }

                locationResult.lastLocation.let {
                    presenter.updateDistance(it);
                    map.isMyLocationEnabled = true

                }

            }
        }
        this.startLocationUpdates()


        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This listener asks the GPS provider for updates at most every 2000 ms and 10 m. It
        // exists so that onProviderDisabled fires and shows the message dialog; onLocationChanged
        // does nothing.
        // The GPS provider needs fine location.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10.0f, this@QuestPlayController);

    }

    /**
     * The text is parsed as HTML, and a direction being set is what brings back the help button
     * that hideHelpFab removes.
     */
    override fun setDirection(text: String) {
        direction.text = Html.fromHtml(text);
        helpFab.show();
    }

    override fun setWord(text: String) {
        word.text = text;
    }

    /**
     * Filled only by addAnswer, in the order answers arrive, so list positions match answer order.
     */
    val answerCheckBoxes = mutableListOf<AppCompatCheckBox>();

    /**
     * The adapter gets the presenter, so taps on its items go to the presenter without passing
     * through this controller.
     */
    override fun setupRecyclerView() {
            val adapter = QuestAnswerAdapter(presenter, context)
        recyclerView.adapter = adapter;
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }



    /**
     * Each call inflates and shows a new dialog; the close button and a tap anywhere on the
     * dialog's view both dismiss it.
     */
    override fun showMessageDialog(text: String) {
        val infoView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_toast,
            null
        )
        val builder = AlertDialog.Builder(
            context,
            org.altbeacon.beacon.R.style.Platform_AppCompat
        )
        val alert = builder.create()
        val closeButton =
            infoView.findViewById<AppCompatButton>(org.altbeacon.beacon.R.id.expand_activities_button)
        val title =
            infoView.findViewById<TextView>(org.altbeacon.beacon.R.id.expanded_menu)!!
        closeButton!!.setTextColor(
            ThemeUtils.getThemeColor(
                applicationContext,
                ThemeUtils.ThemeColor.alternativeColor
            )
        )
        closeButton.setBackgroundColor(
            ThemeUtils.getThemeColor(
                applicationContext,
                ThemeUtils.ThemeColor.kolor1
            )
        )
        closeButton.setOnClickListener { alert.dismiss() }
        infoView.setOnClickListener { alert.dismiss() }
        title.text = text
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title, closeButton)

        alert.setView(infoView)
        alert.show()
    }


    /**
     * Builds the presenter from quest, which withQuest must already have set.
     */
    override fun createPresenter(): QuestPlayPresenter {
        return QuestPlayPresenter(this.quest)
    }

    override fun createViewState(): QuestPlayViewState {
        return QuestPlayViewState();
    }

    override fun onNewViewStateInstance() {
    }

    override fun onViewStateInstanceRestored(instanceStateRetained: Boolean) {
    }



    /**
     * Passes the controller's args bundle to mapView.onCreate and requests the map asynchronously;
     * the map field and the cluster manager are set only when that callback runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.scan_dialog_bottom_sheet, container, false)
        ButterKnife.bind(this, view)

        this.mapView.onCreate(args)

        this.mapView.getMapAsync {
            map = it;

            this.setupClusterManager();

        }

        return view;
    }

    /**
     * Makes the cluster manager the map's camera-idle, marker-click and info-window-click listener
     * so it can sort each event into a cluster or item callback on this controller. This
     * controller is set as the info window adapter on both the map and the cluster manager's
     * marker collection.
     */
    private fun setupClusterManager() {
        this.mClusterManager = ClusterManager<QuestClusterItem>(applicationContext!!, map)
        this.mClusterManager.setRenderer(QuestClusterRenderer(this.applicationContext, map, this.mClusterManager))

        this.map.setOnCameraIdleListener(this.mClusterManager)

        this.map.setInfoWindowAdapter(this)
        this.map.setOnMarkerClickListener(this.mClusterManager)
        this.map.setOnInfoWindowClickListener(this.mClusterManager)

        this.mClusterManager.setOnClusterClickListener(this)
        this.mClusterManager.setOnClusterItemClickListener(this)
        this.mClusterManager.setOnClusterItemInfoWindowClickListener(this)
        this.mClusterManager.markerCollection.setOnInfoWindowAdapter(this)
        this.mClusterManager.cluster()

    }


    /**
     * Destroys the MapView before the base class tears down the view.
     */
    override fun onDestroyView(view: View) {
        this.mapView.onDestroy()
        super.onDestroyView(view)
    }


    /**
     * Undoes onAttach: the presenter detaches, both location sources stop, the map pauses and the
     * keep-screen-on flag is cleared before the base call.
     */
    override fun onDetach(view: View) {
        presenter.onDetach();
        // The location updates that onAttach requested end here; the next attach asks again.
        if (this::locationCallback.isInitialized) fusedLocationClient?.removeLocationUpdates(locationCallback)
        (activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)

        mapView.onPause();

        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDetach(view)
    }

    /**
     * Reached through the GPS listener registered in onAttach when GPS is switched off, and shows
     * a fixed message in the dialog.
     */
    override fun onProviderDisabled(provider: String) {
        showMessageDialog("Aby korzystać z questu wymagana jest włączona lokalizacja GPS")
    }

    override fun onProviderEnabled(provider: String) {
        // do nothing
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        // do nothing
    }

    /**
     * Fits the camera to every item in the cluster with padding of 50 dp in pixels, for example
     * 100 px at density 2. Any exception from animateCamera is caught and printed. Returning true
     * consumes the click, so the map does not run its own marker handling.
     */
    override fun onClusterClick(cluster: Cluster<QuestClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }

        // Get the LatLngBounds
        val bounds = builder.build()

        // Animate camera to the bounds
        val update:CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, DimensionUtils.toPx(applicationContext, 50))
        try {
            map.animateCamera(update)
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Returning false lets the map go on with its own marker handling, which centers the camera
     * and opens the info window for this marker.
     */
    override fun onClusterItemClick(item: QuestClusterItem): Boolean {
        this.clickedItem = item

        return false
    }

    /**
     * Opens the item screen only for a positive id; a null, zero or negative id does nothing. The
     * id is converted with toInt for setItemId.
     */
    override fun onClusterItemInfoWindowClick(item: QuestClusterItem) {
        val ref = item.itemId
        if(ref != null && ref > 0) {
            (activity as MainActivity).navigateTo(ControllerTransaction(
                ItemController().setItemId(
                    ref.toInt()
                ),
                "ControllerExhibitionDetail",
                true,
                false
            ));

        }

    }

    override fun onLocationChanged(location: Location) {
    }

    /**
     * Asks for a single high-accuracy update through a new client on each call. Without fine
     * location permission nothing is requested and the callback is not called; with it, the
     * callback may still receive null.
     */
    fun fetchCurrentLocation(context: Context, callback: (Location?) -> Unit) {
        val locationRequest =  LocationRequest()
        locationRequest.numUpdates = 1
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, LocationCallbackAdapter(callback), null)
        }
    }

}



/**
 * Forwards each result's last location to the lambda, or null when the result itself is null.
 */
private class LocationCallbackAdapter(val callback: (Location?) -> Unit) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        this.callback(result?.lastLocation);
    }
}
