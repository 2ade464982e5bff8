/*
 * Keeps one RouteDetails for the map screen. apply does nothing, so a restore only refills the
 * field, and the view must read it back through getRouteDetails.
 */
package mobi.telvonia.sroda.controllers.common.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import mobi.telvonia.sroda.controllers.maps.model.RouteDetails;
import mobi.telvonia.sroda.controllers.route.map.OpenMapView;

/**
 * The route map's state: the route it shows, kept across saved instance state as JSON.
 */
public class MapViewState implements RestorableViewState<OpenMapView> {
    private RouteDetails routeDetails;

    public RouteDetails getRouteDetails() {
        return routeDetails;
    }

    public void setRouteDetails(RouteDetails routeDetails) {
        this.routeDetails = routeDetails;
    }

    @Override
    public void apply(OpenMapView view, boolean retained) {
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null route is written as the string "null", which Gson reads back as null, so the
        // empty case survives the round trip.
        out.putString("ROUTE_MAP", new Gson().toJson(routeDetails));
    }

    @Override
    public RestorableViewState<OpenMapView> restoreInstanceState(Bundle in) {
        // Returns this same object, now holding a newly decoded RouteDetails.
        routeDetails = new Gson().fromJson(in.getString("ROUTE_MAP"), RouteDetails.class);
        return this;
    }
}
