package mobi.telvonia.sroda.controllers.route.map;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

/**
 * Lets the presenter reach the context and the map.
 */
public interface OpenMapView extends MvpView {

    Context getContext();;
    public MapView getMapView();



}
