/*
 * A routes list screen and the view its presenter drives. setParentId must come before the
 * presenter exists, because createPresenter passes parentId in once. Each attach installs a fresh
 * adapter over the presenter. It asks for routes only when the presenter holds no items, so
 * returning to the screen reuses what was loaded. With fine or coarse location allowed, it feeds
 * the presenter the last known location and then a high-accuracy fix about every five seconds. The
 * presenter posts an event on each fix so the rows work out their distances. onDetach stops those
 * updates. The remaining methods are the view side: they toggle the progress bar and empty text,
 * redraw the list and show errors as toasts.
 */
package mobi.telvonia.sroda.controllers.route.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.controllers.route.list.recyclerview.RouteAdapter;

/**
 * The routes list: one level of routes and route groups from the server, each route with its
 * time, length and distance from here. A route opens its details, a group the list of its
 * routes.
 */
@SuppressWarnings("MissingPermission")
public class RoutesListController extends MvpController<RoutesListViewState, RoutesListPresenter> implements RoutesListViewState {
    /**
     * Read only in createPresenter; null means the top level, and a later change does not reach an
     * existing presenter.
     */
    private Integer parentId;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    private FusedLocationProviderClient locationClient;
    /**
     * One instance for the controller's life, so onDetach removes exactly the callback onAttach
     * registered.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // Of a batched result, the newest fix is passed on.
            getPresenter().setLocation(result.getLastLocation());
        }
    };

    /**
     * The group whose routes are listed (none: the top level). Set before the screen is shown.
     */
    public RoutesListController setParentId(Integer parentId) {
        // Returns this so it can be chained onto the constructor.
        this.parentId = parentId;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_routes_list, container, false);
        recyclerView = view.findViewById(R.id.routes_list);
        progressBar = view.findViewById(R.id.routes_progress);
        emptyText = view.findViewById(R.id.routes_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Rows open screens through the activity, so they get it as their context.
        recyclerView.setAdapter(new RouteAdapter(getPresenter(), getActivity()));
        // An empty server answer also leaves the items empty, so such a list is asked for again on
        // every attach.
        if (getPresenter().getItems().isEmpty()) {
            getPresenter().loadRoutes();
        }
        // Created before the permission check, so onDetach always has a client to remove the
        // callback from.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Stops only when both permissions are missing; coarse alone lets location start. Without
        // either, rows never get a location.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Gives distances at once from the cached fix; on a device with no fix yet it is null and
        // is skipped.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
            if (location != null) {
                getPresenter().setLocation(location);
            }
        });
        // 5000 ms between fixes; a null looper makes the callbacks run on the calling thread's
        // looper, here the main one.
        locationClient.requestLocationUpdates(new LocationRequest().setInterval(5000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, null);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Ends the updates so fixes stop reaching the presenter while the screen is gone.
        locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public RoutesListPresenter createPresenter() {
        return new RoutesListPresenter(ServiceLocator.createService(ReferenceHolder.class), parentId);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showItems() {
        // Redraws every row, since only the presenter knows what changed.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        // Shows only the empty text; the list stays visible behind it.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyText.setVisibility(View.GONE);
    }
}
