/*
 * Screen controller for one route: it implements RouteDetailsView, so the presenter fetches the
 * route and pushes title, figures, media and start button into it. On attach it styles the texts,
 * wires sharing and, if location permission is held, starts fused location tracking: a last known
 * fix, an immediate update request and another after the settings check succeeds. Every fix goes
 * through onLocationChanged, which stores it on the presenter and shows the distance to the first
 * checkpoint. Updates are removed on detach and the shared audio player is released on destroy.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.core.common.navigation.ControllerTransaction;
import core.app.base.events.TextScaleChangedEvent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import core.app.base.ui.drawable.PathDrawableLoader;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController;
import mobi.telvonia.sroda.controllers.category_coupons.details.events.CouponsRefreshEvent;
import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.maps.model.RouteDetailsViewState;
import mobi.telvonia.sroda.controllers.route.map.OpenMapController;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings({"unused", "MissingPermission"})
public class RouteDetailsController extends BaseDetailsController<RouteDetailsViewState, RouteDetailsView, RouteDetailsPresenter, RouteDetails>
        implements RouteDetailsView {


    @BindView(R.id.scan_dialog_number)
    protected AppCompatButton startBtn;
    @BindView(org.altbeacon.beacon.R.id.image)
    protected ConstraintLayout iconsContainer;
    @BindView(R.id.line3)
    protected TextView lenghtText;
    @BindView(R.id.line1)
    protected ImageView lengthImage;
    @BindView(R.id.transitionToStart)
    protected TextView timeText;
    @BindView(R.id.transitionToEnd)
    protected ImageView timeImage;
    @BindView(R.id.easeOut)
    protected TextView durationText;
    @BindView(R.id.easeInOut)
    protected ImageView durationImage;
    @BindView(R.id.audio_seek)
    protected FloatingActionButton audioFab;
    @BindView(R.id.fab_youtube)
    protected FloatingActionButton youtubeFab;
    @BindView(R.id.snackbar_text)
    protected FloatingActionButton shareFab;
    // Shared with the listener classes in this package; the request and callback stay null until
    // onAttach passes its permission check.
    LocationCallback locationCallback;
    LocationRequest locationRequest;
    FusedLocationProviderClient locationClient;

    // A null callback means onAttach returned at the permission check, so no updates were ever
    // registered and there is nothing to remove.
    private void stopLocationUpdates() {
        if (locationCallback != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void setIconsBackgroundColor(int color) {
        iconsContainer.setBackgroundColor(color);
    }

    @Override
    public void setAudioPath(String fileUrl) {
        ThemeUtils.styleFab(getApplicationContext(), audioFab, AppSettings.getIconFile(IconIds.i_audio_play), AppSettings.getIconFile(IconIds.i_audio_play), 100, 100);
        audioFab.show();
        // Each call replaces the click listener, so the latest URL given by the presenter wins.
        audioFab.setOnClickListener((view) -> toggleAudio(fileUrl));

    }

    @Override
    public void setVideoUrl(String videoUrl) {

        ThemeUtils.styleFab(getApplicationContext(), youtubeFab, AppSettings.getIconFile(IconIds.i_fab_youtube),
                AppSettings.getIconFile(IconIds.i_fab_youtube), 100, 100);
        youtubeFab.show();
        youtubeFab.setOnClickListener((view) -> {
            // Opens the video in an external viewer only when online and the URL is valid;
            // otherwise it shows a toast.
            if (ThemeUtils.isOnline(getApplicationContext()) && URLUtil.isValidUrl(videoUrl))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
            else
                Toast.makeText(getContext(), R.string.number_go_button, Toast.LENGTH_LONG).show();
        });
    }

    private void toggleAudio(String fileUrl) {
        // Uses the audio player owned by MainActivity, so this only works while hosted by that
        // activity; the playing flag in ThemeUtils is kept in step with each toggle.
        if (((MainActivity) getActivity()).getAudioPlayer().isPlaying()) {
            ((MainActivity) getActivity()).getAudioPlayer().pause();
            ThemeUtils.setAudioPlaying(false);
        } else {
            ((MainActivity) getActivity()).getAudioPlayer().play(fileUrl);
            ThemeUtils.setAudioPlaying(true);
        }
    }

    @Override
    public void setupStartButton() {
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, startBtn);
        startBtn.setTextColor(ThemeUtils.getThemeColor((getApplicationContext()), ThemeUtils.ThemeColor.alternativeColor));
        startBtn.setBackgroundColor(ThemeUtils.getThemeColor((getApplicationContext()), ThemeUtils.ThemeColor.kolor1));
        // RxPermissions emits true only if all three permissions are granted; the map then opens
        // with the route item the presenter currently holds. Denial does nothing, and errors are
        // dropped.
        startBtn.setOnClickListener((view) ->
                new RxPermissions(getActivity())
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((granted) -> {
                            if (granted) {
                                ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(new OpenMapController().setRouteDetails(getPresenter().getItem()), "OpenMapController", true, false));
                            }
                        }, exception -> {

                        }));
    }

    // The host activity serves as the context for the view and presenter.
    @Override
    public Context getContext() {
        return getActivity();
    }

    // The id is read by createPresenter, so it must be set before the presenter is created;
    // returning this allows chaining.
    public RouteDetailsController setRouteId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        ThemeUtils.applyTextDefaults(getApplicationContext(), description, title);
        ThemeUtils.setTextAlpha(getApplicationContext(), 1, description, title);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, description);

        // The three figure texts are dimmed to 0.75 alpha, below the full alpha of title and
        // description.
        ThemeUtils.setTextAlpha(getApplicationContext(), 0.75f, lenghtText, durationText, timeText);

        shareFab.setOnClickListener((view1) -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is built when the button is tapped, so it uses the title of whatever
            // item the presenter holds at that moment.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getString(R.string.text_category) + "\n" + getPresenter().getItem().getTitle() + "\n" + getActivity().getString(R.string.target_map_text));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with:"));
        });

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, timeText, lenghtText, durationText);
        timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.karta_white));
        durationText.setTextColor(ContextCompat.getColor(getContext(), R.color.karta_white));
        lenghtText.setTextColor(ContextCompat.getColor(getContext(), R.color.karta_white));


        // The client is created before the permission check so that stopLocationUpdates always has
        // a client to call.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Without fine or coarse permission, everything below is skipped; the styling above has
        // already been applied.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The listener is tied to the activity, so it is dropped when the activity stops.
        locationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), new LastLocationListener(this));

        // The request must exist before it is added to the settings builder and passed to
        // requestLocationUpdates.
        createLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // On success, LocationSettingsListener requests updates again with the same callback,
        // which replaces the earlier request instead of adding a second one.
        LocationServices.getSettingsClient(getActivity())
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(getActivity(), new LocationSettingsListener(this));


        locationCallback = new LocationUpdateCallback(this);

        // Updates start right away rather than waiting for the settings check.
        requestLocationUpdates();
    }


    // Asks for high-accuracy fixes about every 5000 ms, and accepts them as often as every 2000
    // ms.
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(5000);

        locationRequest.setFastestInterval(2000);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null looper makes the client deliver callbacks on the calling thread's looper.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_route_detail, container, false);
        ButterKnife.bind(this, view);
        // Both media buttons stay hidden until the presenter supplies an audio path or a video
        // URL.
        audioFab.hide();
        youtubeFab.hide();

        return view;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(CouponsRefreshEvent event) {
        ((MainActivity) getActivity()).setLoading(true);
    }

    @Override
    @Subscribe
    public void onEvent(TextScaleChangedEvent event) {
        // Resets the figure texts to full alpha, replacing the 0.75 set in onAttach.
        ThemeUtils.setTextAlpha(getApplicationContext(), 1f, description, timeText, title, durationText, lenghtText);
    }


    // Distance is measured in metres from the fix to the first checkpoint and shown in km with two
    // decimals, using the default locale's separator; for example, 1234.5 m gives 1.2345 and then
    // "1.23 KM". Without an item or checkpoints, only the fix is stored.
    public void onLocationChanged(Location location) {
        getPresenter().setLastLocation(location);
        if (getPresenter().getItem() != null && getPresenter().getItem().getCheckpoints() != null && getPresenter().getItem().getCheckpoints().size() > 0) {
            // The provider string is only a label on this temporary Location.
            Location start = new Location("gps");
            start.setLatitude(getPresenter().getItem().getCheckpoints().get(0).getLocation().getLatitude());
            start.setLongitude(getPresenter().getItem().getCheckpoints().get(0).getLocation().getLongitude());
            durationText.setText(String.format("%.02f", location.distanceTo(start) / 1000) + " KM");
        }


    }

    @Override
    public void setDistance(Double distance) {
        // If the icon cannot be loaded, the image is left unchanged.
        Drawable icon = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_distance)).load(getActivity());
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            lengthImage.setBackground(icon);
        }

    }

    @Override
    public void setTime(Double duration) {
        Drawable icon = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_time)
                ).load(this.getActivity());
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            timeImage.setBackground(icon);
        }

        // Duration is treated as minutes with the fraction truncated; for example, 135.7 gives "2
        // H 15 MIN", and 45 gives "45 MIN".
        int hours = duration.intValue() / 60;
        int minutes = duration.intValue() % 60;
        if (hours != 0) {
            this.timeText.setText(hours + " H " + minutes + " MIN");
        } else
            this.timeText.setText(minutes + " MIN");
    }

    @Override
    public void setLength(Double length) {
        Drawable icon = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_planner_localization_arrow))
                .load(getActivity());
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            durationImage.setBackground(icon);
        }

        // Two decimals with rounding, so 3.456 shows as "3.46 KM"; the icon above goes on
        // durationImage.
        lenghtText.setText(String.format("%.02f", length) + " KM");
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getActivity()).getAudioPlayer().release();
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Stops location callbacks once the view is detached, so fixes no longer reach views that
        // may be unbound.
        stopLocationUpdates();
    }

    @Override
    public RouteDetailsPresenter createPresenter() {
        // The presenter gets a data source from the service locator and the id set by setRouteId.
        return new RouteDetailsPresenter(ServiceLocator.createService(ReferenceHolder.class), itemId);
    }

    @Override
    public RouteDetailsViewState createViewState() {
        return new RouteDetailsViewState(RouteDetails.class);
    }

}
