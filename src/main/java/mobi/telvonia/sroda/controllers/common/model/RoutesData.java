/*
 * Gson model for one level of routes. The list starts empty, so a reply without "routes" still
 * gives a list that can be iterated.
 */
package mobi.telvonia.sroda.controllers.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer for one level of the routes list.
 */
public class RoutesData {
    @Expose
    @SerializedName("routes")
    private List<RouteItem> routes = new ArrayList<>();

    public List<RouteItem> getRoutes() {
        return routes;
    }
}
