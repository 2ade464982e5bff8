/*
 * Runs one quest on screen: a map of clustered quest item markers, a title, an HTML direction
 * text, a word panel, a question card with answer checkboxes and a horizontal list of answers. The
 * presenter is built from the quest given to setQuest and pushes content in through the
 * QuestPlayView methods, such as setTitle, showQuestion, addAnswer and showQuestItems.
 * onCreateView binds the views and asks for the map asynchronously, while onAttach themes the
 * views and starts location updates that onDetach stops again. setQuest must be called before the
 * presenter is created or the view is attached, since both read the lateinit quest.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.quests.play

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import city.qrtag.kleszczewo.R

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController

import app.core.common.navigation.ControllerTransaction
import com.bumptech.glide.request.RequestOptions
import mobi.telvonia.sroda.activities.main.MainActivity
import mobi.telvonia.sroda.controllers.map.cluster.QuestClusterItem
import mobi.telvonia.sroda.controllers.map.cluster.QuestClusterRenderer
import mobi.telvonia.sroda.controllers.nested.details.ItemController
import mobi.telvonia.sroda.controllers.quests.details.model.Quest
import mobi.telvonia.sroda.controllers.quests.details.model.QuestAnswer
import mobi.telvonia.sroda.controllers.quests.details.model.QuestListItem
import mobi.telvonia.sroda.controllers.quests.play.QuestPlayPresenter
import mobi.telvonia.sroda.controllers.quests.play.QuestPlayView
import mobi.telvonia.sroda.controllers.quests.play.state.QuestPlayViewState
import mobi.telvonia.sroda.controllers.quests.play.adapter.QuestAnswerAdapter
import mobi.telvonia.sroda.utils.DimensionUtils
import mobi.telvonia.sroda.utils.ThemeUtils
import mobi.telvonia.sroda.utils.ThemeUtils.FontStyle
import mobi.telvonia.sroda.utils.ThemeUtils.ThemeColor

/**
 * Besides being the MVP view, the controller is the map's info window adapter, the cluster
 * manager's click target and a plain LocationListener for the GPS provider.
 */
class QuestPlayController() : MvpViewStateController<QuestPlayView, QuestPlayPresenter, QuestPlayViewState>(), QuestPlayView, GoogleMap.InfoWindowAdapter,
    ClusterManager.OnClusterClickListener<QuestClusterItem>,
    ClusterManager.OnClusterItemClickListener<QuestClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<QuestClusterItem>,
    LocationListener{

    @BindView(R.id.map_container)
    lateinit var mapView: MapView

    @BindView(R.id.mini_fab_help)
    lateinit var helpFab: FloatingActionButton

    @BindView(butterknife.R.id.title)
    lateinit var title: TextView

    @BindView(R.id.description)
    lateinit var direction: TextView

    @BindView(R.id.quest_word)
    lateinit var word: AppCompatTextView

    @BindView(R.id.question_container)
    lateinit var questionContainerAnswers: LinearLayout

    @BindView(R.id.question_title)
    lateinit var questionTitle: TextView

    @BindView(R.id.word_container)
    lateinit var wordContainer: ConstraintLayout

    @BindView(R.id.question_container_view)
    lateinit var questionContainer: CardView

    @BindView(R.id.scanningApla)
    lateinit var scanningApla: View

    @BindView(R.id.recyclerView2)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.question_btn)
    lateinit var questionBtn: AppCompatButton

    /**
     * Assigned outside the code shown here; centerOnQuestItem checks isInitialized because items
     * may arrive before the map is ready.
     */
    lateinit var map: GoogleMap

    lateinit var quest: Quest

    lateinit var infoWindowView: View

    /**
     * Marker whose content currently fills infoWindowView; getInfoWindow compares ids against it
     * to avoid rebuilding the same window.
     */
    lateinit var lastMarker: Marker
    /**
     * Set by onClusterItemClick and read by getInfoWindow for the image URL, so the image follows
     * the last clicked item rather than the marker passed in.
     */
    lateinit var clickedCluster: QuestClusterItem
    lateinit var clusterManager: ClusterManager<QuestClusterItem>
    /**
     * Gets one checkbox per addAnswer call, in the order the answers were added.
     */
    val checkBoxes = mutableListOf<AppCompatCheckBox>()
    private lateinit var locationCallback: LocationCallback
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays null until createLocationRequest runs in onAttach; the settings builder and
     * startLocationUpdates both dereference it with !!.
     */
    private var locationRequest : LocationRequest? = null

    /**
     * Returns this so it can be chained after construction.
     */
    fun setQuest(quest: Quest):QuestPlayController{
        this.quest = quest
        return this
    }

    /**
     * Attaches the view and sets up all the views and views' listeners.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        // MapView needs the host lifecycle forwarded by hand; this resume pairs with onPause in
        // onDetach.
        mapView.onResume()
        //Disable going to sleep mode
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        title.setBackgroundColor(ThemeUtils.getThemeColor(applicationContext, ThemeColor.kolor2))
        helpFab.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(applicationContext, ThemeColor.kolor1)))
        ThemeUtils.applyTextDefaults(applicationContext,direction, title, word)
        ThemeUtils.applyTextScale(applicationContext, 1.1f, direction)
        ThemeUtils.applyTextScale(applicationContext, 1.2f, questionTitle)
        ThemeUtils.applyTextScale(applicationContext, 1.4f, word)

        // Order matters: questionTitle is set to regular here and then overridden to bold two
        // lines below, so it ends up bold.
        ThemeUtils.applyFontStyle(FontStyle.regular, title, questionTitle, word)
        ThemeUtils.applyFontStyle(FontStyle.regular, direction)
        ThemeUtils.applyFontStyle(FontStyle.bold, questionTitle)
        questionBtn.setTextColor(ThemeUtils.getThemeColor(applicationContext, ThemeColor.alternativeColor))
        questionBtn.setBackgroundColor(ThemeUtils.getThemeColor(applicationContext, ThemeColor.kolor1))
        wordContainer.setBackgroundColor(ThemeUtils.getThemeColor(activity, ThemeColor.alternativeColor))
        helpFab.setOnClickListener(HelpFabListener(this))

        // A quest with no items has no word to collect, so the word panel is removed from layout.
        if (quest.itemCount == 0){
            wordContainer.visibility = View.GONE
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // With neither fine nor coarse permission granted, nothing further runs: no fused request,
        // no GPS listener, and locationCallback stays uninitialized, which is why onDetach checks
        // isInitialized before removing it.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Must come first, because the settings builder below reads locationRequest with !!.
        createLocationRequest()
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(activity!!)
        val task = client.checkLocationSettings(builder.build())

        // Registered with the activity, so the Tasks API drops this listener when the activity
        // stops.
        task.addOnSuccessListener(activity!!, LocationSettingsSuccessListener(this))
        locationCallback = LocationCallbackImpl(this)
        startLocationUpdates()

        // The GPS provider needs fine location.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 10f, this)

    }

    /**
     * Needs map to be set first. The map forwards camera-idle, marker clicks and info window
     * clicks to the cluster manager, which then calls this controller's three cluster listeners.
     * The adapter is set on both the map and the cluster manager's marker collection, because the
     * collection replaces the map-level adapter for its own markers.
     */
    fun initClusterManager() {
        clusterManager = ClusterManager(applicationContext!!, map)
        clusterManager.setRenderer(QuestClusterRenderer(applicationContext, map, clusterManager))
        map.setOnCameraIdleListener(clusterManager)
        map.setInfoWindowAdapter(this)
        map.setOnMarkerClickListener(clusterManager)
        map.setOnInfoWindowClickListener(clusterManager)

        clusterManager.setOnClusterClickListener(this)
        clusterManager.setOnClusterItemClickListener(this)
        clusterManager.setOnClusterItemInfoWindowClickListener(this)
        clusterManager.markerCollection.setOnInfoWindowAdapter(this)
        // First clustering pass over whatever items have been added so far.
        clusterManager.cluster()
    }

    /**
     * The permission lint is suppressed because the only caller, onAttach, returns early without
     * permission.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // The null looper makes the fused client deliver callbacks on the calling thread's looper,
        // here the main thread.
        fusedLocationClient!!.requestLocationUpdates(locationRequest,
            locationCallback,
            null)
    }

    /**
     * Asks for a high-accuracy fix about every 5000 ms, while fastestInterval caps delivery at one
     * update per 2000 ms even when other apps request more often.
     */
    protected fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest!!.interval = 5000L
        locationRequest!!.fastestInterval = 2000L
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * This method should be called when the controller's view is created.
     *
     * @param inflater  The LayoutInflater that should be used to inflate views
     * @param container The parent view to which the inflated view will be attached
     * @return The controller's view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.quest_play_view, container, false)
        ButterKnife.bind(this, view)

        // The controller's args bundle is handed to the MapView as its saved state.
        mapView.onCreate(args)
        // The map arrives later through MapReadyListener, so anything using map must tolerate it
        // not being set yet.
        mapView.getMapAsync( MapReadyListener(this))
        return view
    }

    override fun onViewStateInstanceRestored(restored: Boolean) {
    }

    override fun onDestroyView(view: View) {
        // The MapView is destroyed before the controller's own view teardown in super.
        mapView.onDestroy()
        super.onDestroyView(view)
    }

    override fun createViewState(): QuestPlayViewState {
        return QuestPlayViewState()
    }

    /**
     * Returns the hosting activity, so views in this controller are inflated against the
     * activity's theme.
     */
    override val context: Context get() {
        return activity as Context
    }

    override fun createPresenter(): QuestPlayPresenter {
        // Built from quest, so setQuest has to have been called before the presenter is requested.
        return QuestPlayPresenter(quest)
    }

    override fun onDetach(view: View) {
        // The presenter is detached first, before the location and map teardown.
        presenter.onDetach()
        // The location updates that onAttach requested end here; the next attach asks again.
        if (this::locationCallback.isInitialized) fusedLocationClient?.removeLocationUpdates(locationCallback)
        (activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        mapView.onPause()
        //Allow going to sleep mode again
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDetach(view)
    }

    override fun onNewViewStateInstance() {
    }

    override fun setTitle(text: String) {
        title.text = text
    }

    override fun setDirection(text: String) {
        // The direction arrives as HTML markup; showing the help button here ties its visibility
        // to having a direction.
        direction.text = Html.fromHtml(text)
        helpFab.show()
    }

    override fun setWord(text: String) {
        word.text = text
    }

    /**
     * The question card and the overlay view are shown together and hidden together in
     * hideQuestion; the button listener is replaced on every call.
     */
    override fun showQuestion(text: String) {
        questionTitle.text = text
        questionContainer.visibility = View.VISIBLE
        scanningApla.visibility = View.VISIBLE
        questionBtn.setOnClickListener(QuestionButtonListener(this))
    }

    override fun hideHelpFab(){
        helpFab.hide()
    }

    override fun hideQuestion() {
        questionContainer.visibility = View.GONE
        scanningApla.visibility = View.GONE
    }

    /**
     * The window view is inflated once and reused. Its title, background and image are rebuilt
     * only for the first marker, or when the marker id differs from lastMarker. For example,
     * showing marker A, then A again, returns the view untouched with its loaded image, while
     * marker B rebuilds it and starts a new image load.
     */
    override fun getInfoWindow(marker: Marker): View? {
        if (!::infoWindowView.isInitialized){
            infoWindowView = LayoutInflater.from(activity).inflate(R.layout.planner_info_window, null)
        }
        if (!::lastMarker.isInitialized){
            lastMarker = marker
            val markerTitle = infoWindowView.findViewById<TextView>(R.id.planner_info_title)!!
            markerTitle.text = marker.title
            ThemeUtils.applyTextScale(applicationContext, 0.9f, markerTitle)
            ThemeUtils.applyFontStyle(FontStyle.regular, markerTitle)
            ThemeUtils.applyTextDefaults(applicationContext, markerTitle)
            infoWindowView.findViewById<ConstraintLayout>(R.id.planner_info_container)!!
                .setBackgroundColor(ThemeUtils.getThemeColor(activity, ThemeColor.kolor2))

            val image = infoWindowView.findViewById<ImageView>(R.id.planner_info_image)!!
            val target =
                PlannerImageTarget(
                    image,
                    marker
                )
            // Loads the bitmap center-cropped into a target that also receives the marker.
            Glide.with(applicationContext!!)
                .asBitmap()
                .load(clickedCluster.imageUrl)
                .apply(RequestOptions().centerCrop())
                .into(target)
        } else {
            // Same branch as the first-time setup, except the image goes into
            // InfoWindowImageTarget instead of PlannerImageTarget.
            if (lastMarker.id != marker.id) {
                lastMarker = marker
                val markerTitle = infoWindowView.findViewById<TextView>(R.id.planner_info_title)!!
                markerTitle.text = marker.title
                ThemeUtils.applyTextScale(applicationContext, 0.9f, markerTitle)
                ThemeUtils.applyFontStyle(FontStyle.regular, markerTitle)
                ThemeUtils.applyTextDefaults(applicationContext, markerTitle)
                infoWindowView.findViewById<ConstraintLayout>(R.id.planner_info_container)!!
                    .setBackgroundColor(ThemeUtils.getThemeColor(activity, ThemeColor.kolor2))

                val image = infoWindowView.findViewById<ImageView>(R.id.planner_info_image)!!
                val target =
                    InfoWindowImageTarget(
                        image,
                        marker
                    )
                Glide.with(applicationContext!!)
                    .asBitmap()
                    .load(clickedCluster.imageUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(target)
            }
        }
        return infoWindowView
    }

    /**
     * Returns null because getInfoWindow already supplies the whole window, frame included.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun onClusterItemClick(cluster: QuestClusterItem): Boolean {
        clickedCluster = cluster
        // Returning false keeps the default marker handling, which opens the info window, so
        // clickedCluster is set before getInfoWindow reads it.
        return false
    }

    /**
     * Zooms to fit every item in the cluster with 50 dp of padding converted to pixels. Any
     * exception from the camera animation is printed and ignored, and returning true consumes the
     * click so no default handling follows.
     */
    override fun onClusterClick(cluster: Cluster<QuestClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, DimensionUtils.toPx(applicationContext, 50))
        try {
            map.animateCamera(cu)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onClusterItemInfoWindowClick(cluster: QuestClusterItem) {
        // A null or non-positive itemId opens nothing; for example, itemId 12 opens ItemController
        // with id 12 after converting it with toInt.
        val exhibitionId = cluster.itemId
        if (exhibitionId != null && exhibitionId > 0) {
            (activity as MainActivity).navigateTo(ControllerTransaction(ItemController().setItemId(exhibitionId.toInt()), "ControllerExhibitionDetail", true, false))
        }
    }

    /**
     * Positions from the GPS listener are ignored; this listener is only used for the provider
     * callbacks below.
     */
    override fun onLocationChanged(location: Location) {
    }


    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
        // The dialog is shown each time the GPS provider is turned off while the listener is
        // registered.
        showMessageDialog("Aby korzystać z questu wymagana jest włączona lokalizacja GPS")
    }

    /**
     * Requests exactly one high-accuracy fix on its own fused client. Without fine permission no
     * request is made and the callback is never invoked.
     */
    fun requestSingleLocation(
        context: Context,
        callback: (Location) -> Unit
    ) {
        val request = LocationRequest()
        request.numUpdates = 1
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val client = LocationServices.getFusedLocationProviderClient(context)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            client.requestLocationUpdates(request, LocationUpdateListener(callback), null)
        }
    }

    /**
     * Jumps the camera without animation, and does nothing while the map is not yet available.
     */
    override fun centerOnQuestItem(quest: QuestListItem) {
            if (this::map.isInitialized) {
                map.moveCamera(CameraUpdateFactory.newLatLng(quest.position))
            }
    }

    /**
     * Clustering is redone after every single addition, so n items cause n clustering passes.
     */
    override fun showQuestItems(quest: QuestListItem) {
        clusterManager.addItem(QuestClusterItem(quest))
        clusterManager.cluster()
    }

    /**
     * Each answer view is inflated without a parent and then appended, so answers appear top to
     * bottom in call order, matching their checkbox index in checkBoxes.
     */
    override fun addAnswer(answer: QuestAnswer) {
        val answerView = LayoutInflater.from(context)
            .inflate(R.layout.quiz_check_box,
                null,
                false)
        val textView = answerView.findViewById<TextView>(R.id.question)!!
        textView.text = answer.text
        // Looks up the same question TextView again to scale its text by 1.1.
        ThemeUtils.applyTextScale(applicationContext, 1.1f, answerView.findViewById<TextView>(R.id.question))
        checkBoxes.add(answerView.findViewById<AppCompatCheckBox>(R.id.checkbox)!!)
        questionContainerAnswers.addView(answerView)
        questionContainerAnswers.invalidate()
        questionContainerAnswers.requestLayout()
    }

    /**
     * The adapter gets the presenter, and items scroll horizontally.
     */
    override fun setupRecyclerView() {
        val adapter =
            QuestAnswerAdapter(presenter, context)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Builds the dialog with a custom view; both the button and a tap anywhere on the view dismiss
     * it.
     */
    override fun showMessageDialog(text: String) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogTheme)

        // The dialog is created before the listeners so they can hold a reference to it for
        // dismissal.
        val dialog = dialogBuilder.create()
        val button = dialogView.findViewById<AppCompatButton>(R.id.exit_no)!!
        val toast = dialogView.findViewById<TextView>(R.id.exit_text)!!
        button.setTextColor(ThemeUtils.getThemeColor(applicationContext, ThemeColor.alternativeColor))
        button.setBackgroundColor(ThemeUtils.getThemeColor(applicationContext, ThemeColor.kolor1))
        button.setOnClickListener(
            DismissClickListener(
                dialog
            )
        )
        dialogView.setOnClickListener(DismissTouchListener(dialog))
        toast.text = text
        ThemeUtils.applyFontStyle(FontStyle.bold, toast, button)
        dialog.setView(dialogView)
        dialog.show()
    }
}
