package mobi.telvonia.sroda.controllers.route.map;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

/**
 * Lets the presenter reach the context, the map and the elevation chart.
 */
public interface OpenMapView extends MvpView {

    Context getContext();;
    public MapView getMapView();

    LineChart getChart();



}
