/*
 * Shows one route on an osmdroid map with an elevation chart, a location button and two
 * dismissable cards, while OpenMapPresenter does the drawing through OpenMapView. The route is set
 * on the controller before attach, handed to the presenter in onAttach and saved into the
 * MapViewState in onDetach. Map contents are built on three paths: a new view state, a restore
 * that lost the instance, and every activity resume. Each path adds a MapEventsOverlay at index 0
 * and asks the presenter for the route, markers and location tracking. The app bar is hidden while
 * the map is attached and shown again on detach.
 */
package mobi.telvonia.sroda.controllers.route.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import core.app.base.ui.drawable.PathDrawableLoader;

import java.util.ArrayList;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.details.events.CouponsRefreshEvent;
import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.common.model.MapViewState;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * Implementing MapEventsReceiver lets the MapEventsOverlay deliver map taps and long presses to
 * this controller.
 */
public class OpenMapController extends MvpViewStateController<OpenMapView, OpenMapPresenter, MapViewState> implements OpenMapView, MapEventsReceiver {

    @BindView(R.id.bottom_sheet_header_image)
    protected ConstraintLayout bottomSheet;
    @BindView(R.id.bottom_sheet_image)
    protected ConstraintLayout bottomSheetHeader;
    @BindView(R.id.bubble_image)
    protected TextView textHeader;
    @BindView(R.id.bubble_description)
    protected ImageView headerImage;
    /**
     * Not a ButterKnife field: it is assigned in onCreateView and used by the lifecycle callbacks
     * below.
     */
    protected MapView mapView;
    @BindView(R.id.chip)
    protected LineChart chart;
    @BindView(R.id.audio_seek)
    public FloatingActionButton audioFloatingButton;
    @BindView(R.id.main_appbar_quiz)
    public FloatingActionButton locationFloatingButton;
    @BindView(R.id.scan_dialog_container_qr)
    protected CardView cardView;
    @BindView(R.id.scan_dialog_image)
    protected TextView groupTitle;
    @BindView(R.id.scan_dialog_container_send)
    protected TextView groupDesc;
    @BindView(R.id.scan_dialog_color_container_send)
    protected AppCompatButton groupBtn;


    @BindView(R.id.save_scale_type)
    protected CardView cardViewAlert;
    @BindView(R.id.scan_dialog_color_container_qr)
    protected TextView groupTitleAlert;
    @BindView(R.id.sawtooth)
    protected TextView groupDescAlert;
    @BindView(R.id.scale)
    protected TextView groupDescAlertText;
    @BindView(R.id.scan_dialog_bottom_sheet_text)
    protected TextView groupAlertEdit;
    @BindView(R.id.save_non_transition_alpha)
    protected AppCompatButton groupBtnAlert;
    @BindView(R.id.done)
    protected View divider;

    /**
     * Recreated whenever the overlays are rebuilt. osmdroid passes touch events to overlays from
     * last to first, so at index 0 it sees a tap only after the other overlays.
     */
    private MapEventsOverlay locationOverlay;

    private RouteDetails routeDetails;

    /**
     * The route is only stored here. onAttach and onNewViewStateInstance pass it to the
     * presenter, so set it before the controller is attached.
     */
    public OpenMapController setRouteDetails(RouteDetails routeDetails) {
        this.routeDetails = routeDetails;
        return this;
    }

    /**
     * A tap closes every open info window, and returning false reports the tap as not consumed.
     */
    @Override
    public boolean singleTapConfirmedHelper(final GeoPoint event) {
        InfoWindow.closeAllInfoWindowsOn(mapView);
        return false;
    }

    @Override
    public boolean longPressHelper(final GeoPoint event) {

        return false;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden card takes no layout space.
     */
    public void setCardViewVisible(boolean isVisible) {
        if(isVisible) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter reaches the activity context through this OpenMapView method.
     */
    @Override
    public Context getContext() {
        return this.getActivity();
    }

    /**
     * Pauses the map together with the activity, and onActivityResumed resumes it.
     */
    @Override
    protected void onActivityPaused(final Activity activity) {
        super.onActivityPaused(activity);
        mapView.onPause();


    }

    @Override
    protected void onActivityResumed(final Activity activity) {
        super.onActivityResumed(activity);

        mapView.onResume();
        // Clearing first keeps repeated resumes from stacking another event overlay and whatever
        // the presenter adds. Unlike the view-state paths, this path does not reload the chart.
        mapView.getOverlays().clear();
        getPresenter().prepareMap();
        locationOverlay = new MapEventsOverlay(getActivity(), this);
        mapView.getOverlays().add(0, locationOverlay);

        getPresenter().showRoute();
        getPresenter().showMarkers();
        getPresenter().startLocationTracking();
    }

    /**
     * Runs on each attach. It hides the app bar, hands the stored route to the presenter, then
     * loads the icons and themes the cards and buttons.
     */
    @Override
    protected void onAttach(final View view) {
        super.onAttach(view);
        (((MainActivity) this.getActivity())).setAppBarVisible(false);

        // Runs on every attach, so the presenter always has the route last given to
        // setRouteDetails.
        getPresenter().setRouteDetails(routeDetails);

        // A null drawable leaves the header image or the location button's icon unchanged.
        Drawable headerDrawable = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_elevation)).load(getActivity());

        if(headerDrawable != null){
            headerDrawable.setColorFilter(ContextCompat.getColor(getActivity(), R.color.camera_dim), PorterDuff.Mode.SRC_IN);
            headerImage.setBackground(headerDrawable);
        }

        Drawable locationDrawable = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_map_location)).load(getActivity());

        if(locationDrawable != null){
            locationDrawable.setColorFilter(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor), PorterDuff.Mode.SRC_IN);
            locationFloatingButton.setImageDrawable(locationDrawable);
        }



        // The button is tinted with the primary colour and its icon with the alternative colour,
        // and a click asks the presenter to centre on the location.
        locationFloatingButton.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor)));
        locationFloatingButton.setOnClickListener(v -> {
            getPresenter().centerOnLocation();
        });



        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, groupBtn, groupTitle, groupDesc);
        // Both titles get a 1.3 scale, the edit label 1.4 and the alert text 1.2.
        ThemeUtils.applyTextScale(this.getContext(), 1.3f, new TextView[]{groupTitle, groupTitleAlert});
        ThemeUtils.applyTextScale(this.getContext(), 1.4f, new TextView[]{groupAlertEdit});
        ThemeUtils.applyTextScale(this.getContext(), 1.2f, new TextView[]{groupDescAlertText});

        ThemeUtils.applyLabelColor(this.getContext(), groupBtn, groupTitle, groupTitleAlert, groupAlertEdit, groupDescAlert, groupDescAlertText);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, groupTitle, groupTitleAlert, groupAlertEdit, groupDescAlertText);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, groupDesc, groupDescAlert);

        groupBtn.setTextColor(ThemeUtils.getThemeColor(this.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        groupBtn.setBackgroundColor(ThemeUtils.getThemeColor(this.getContext(), ThemeUtils.ThemeColor.kolor1));

        // The main card's button hides it through setCardViewVisible, while the alert card's
        // button below hides cardViewAlert directly.
        groupBtn.setOnClickListener(view1 -> setCardViewVisible(false));

        groupBtnAlert.setTextColor(ThemeUtils.getThemeColor(this.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        groupBtnAlert.setBackgroundColor(ThemeUtils.getThemeColor(this.getContext(), ThemeUtils.ThemeColor.kolor1));
        divider.setBackgroundColor(ThemeUtils.getThemeColor(this.getContext(), ThemeUtils.ThemeColor.kolor1));

        groupBtnAlert.setOnClickListener(view1 -> cardViewAlert.setVisibility(View.GONE));
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_open_map, container, false);

        // The map view is looked up directly; it is not part of the ButterKnife bindings
        mapView = view.findViewById(R.id.menu_item_1);

        // Binding runs through OpenMapController_ViewBinding, and any missing required view makes
        // it throw before the view is returned.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDetach(final View view) {
        super.onDetach(view);


        // Saves the presenter's route in the view state, so a restore without a retained
        // instance can hand it back.
        getViewState().setRouteDetails(getPresenter().getRouteDetails());
        // Posted on every detach, so CouponsRefreshEvent subscribers are notified each time the
        // map is left.
        EventBus.getDefault().post(new CouponsRefreshEvent());
        ((MainActivity) getActivity()).setAppBarVisible(true);
    }

    /**
     * First-time build: the route comes from the setRouteDetails field, the map is resumed, the
     * event overlay is inserted and the chart is loaded. Unlike onActivityResumed, this path does
     * not clear the overlays first.
     */
    @Override
    public void onNewViewStateInstance() {


        (((MainActivity) this.getActivity())).setAppBarVisible(false);
        mapView.onResume();
        getPresenter().setRouteDetails(routeDetails);
        getPresenter().prepareMap();
        locationOverlay = new MapEventsOverlay(getActivity(), this);
        mapView.getOverlays().add(0, locationOverlay);
        getPresenter().showRoute();
        getPresenter().showMarkers();
        getPresenter().loadChart();
        getPresenter().startLocationTracking();
    }

    /**
     * A retained restore keeps the existing map contents and does nothing here. Only a restore
     * without the instance rebuilds, in the same order as onNewViewStateInstance.
     */
    @Override
    public void onViewStateInstanceRestored(final boolean instanceStateRetained) {
        if(!instanceStateRetained) {
            (((MainActivity) this.getActivity())).setAppBarVisible(false);
            mapView.onResume();
            // The route comes from the view state saved in onDetach, not from the field.
            getPresenter().setRouteDetails(getViewState().getRouteDetails());
            getPresenter().prepareMap();
            locationOverlay = new MapEventsOverlay(getActivity(), this);
            mapView.getOverlays().add(0, locationOverlay);
            getPresenter().showRoute();
            getPresenter().showMarkers();
            getPresenter().loadChart();
            getPresenter().startLocationTracking();
        }
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public LineChart getChart() {
        return chart;
    }

    /**
     * The presenter gets a ReferenceHolder from the ServiceLocator and two new empty lists.
     */
    @Override
    public OpenMapPresenter createPresenter() {
        return new OpenMapPresenter(ServiceLocator.createService(ReferenceHolder.class), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Starts as a fresh state, and onDetach stores the route in it for
     * onViewStateInstanceRestored.
     */
    @Override
    public MapViewState createViewState() {
        return new MapViewState();


    }
}
