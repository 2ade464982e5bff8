/*
 * Implements a restorable view state for the map view that keeps nothing: saving writes no keys,
 * restoring yields null, and applying leaves the view unchanged.
 */
package mobi.telvonia.sroda.controllers.planner.map.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import mobi.telvonia.sroda.controllers.planner.map.MapView;

public class MapViewState implements RestorableViewState<MapView> {
	@Override
	public void saveInstanceState(Bundle out) {
	}

	/**
	 * @return always null, no state is restored
	 */
	@Override
	public RestorableViewState<MapView> restoreInstanceState(Bundle in) {
		return null;
	}

	@Override
	public void apply(MapView view, boolean retained) {
	}
}
