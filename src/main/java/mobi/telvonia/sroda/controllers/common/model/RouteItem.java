/*
 * Gson row model for the routes list. Duration and length arrive as strings and are handed out
 * unparsed; only the icon colour is converted.
 */
package mobi.telvonia.sroda.controllers.common.model;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.telvonia.sroda.controllers.base.base_list.ListItem;
import mobi.telvonia.sroda.controllers.maps.model.RouteTrack;

import shared.app.core.di.AppComponent;

/**
 * A row of the routes list: type 1 is a route (with its duration in minutes, length in km and
 * track), any other type a group of routes.
 */
public class RouteItem extends ListItem {
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Filled from the JSON key "duration", although the field is called time.
     */
    @Expose
    @SerializedName("duration")
    private String time;

    @Expose
    @SerializedName("length")
    private String length;

    @Expose
    @SerializedName("iconsBackground")
    private String iconsBackground;

    /**
     * Null when the JSON has no "route" key.
     */
    @Expose
    @SerializedName("route")
    private RouteTrack route;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getLength() {
        return length;
    }

    /**
     * The route's colour ("#rrggbb"), else the main colour.
     */
    public int getIconsBackgroundColor() {
        // Example: "#00ff00" gives 0xFF00FF00. A null value reads getMainColor from the
        // AppComponent settings instead, and a malformed string throws.
        return iconsBackground != null ? Color.parseColor(iconsBackground) : AppComponent.getInstance().getSettings().getMainColor();
    }

    public RouteTrack getRoute() {
        return route;
    }
}
