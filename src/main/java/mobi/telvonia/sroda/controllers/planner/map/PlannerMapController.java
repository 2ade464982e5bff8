/*
 * Shows the planner's saved items on a Google Maps MapView that is created in code rather than
 * inflated. Whenever a view state is made or restored, the controller asks
 * PlannerMapPresenter.loadItems, which calls back showItems with one group. showItems waits for
 * the map, clears it, puts a marker on each readable place and fits the camera around them.
 * Because the MapView lives outside any layout, the controller forwards create, resume, pause and
 * destroy to it itself, in step with its own lifecycle.
 */
package mobi.telvonia.sroda.controllers.planner.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import mobi.telvonia.sroda.controllers.places.PlaceEntry;
import mobi.telvonia.sroda.controllers.places.PlaceItem;
import mobi.telvonia.sroda.controllers.planner.map.model.MapItemGroup;
import mobi.telvonia.sroda.controllers.planner.map.model.MapViewState;
import mobi.telvonia.sroda.utils.DimensionUtils;

/**
 * The planner's saved items as markers on a map, the camera fitted to them. An item whose place
 * can't be read is left out.
 */
public class PlannerMapController extends MvpViewStateController<MapView, PlannerMapPresenter, MapViewState> implements MapView {
  /**
   * This is set in onCreateView, and every lifecycle method below relies on it being there.
   */
  private com.google.android.gms.maps.MapView mapView;

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    mapView = new com.google.android.gms.maps.MapView(container.getContext());
    // No saved bundle is passed, so the map's own camera and state start fresh on each new view.
    mapView.onCreate(null);
    return mapView;
  }

  @Override
  protected void onAttach(View view) {
    super.onAttach(view);
    // The map resumes after the base attach and pauses before the base detach, so it only runs
    // while the view is attached.
    mapView.onResume();
  }

  @Override
  protected void onDetach(View view) {
    mapView.onPause();
    super.onDetach(view);
  }

  @Override
  protected void onDestroyView(View view) {
    mapView.onDestroy();
    super.onDestroyView(view);
  }

  @Override
  public PlannerMapPresenter createPresenter() {
    return new PlannerMapPresenter();
  }

  @Override
  public MapViewState createViewState() {
    return new MapViewState();
  }

  /**
   * The view state keeps nothing, so each new view loads the items again.
   */
  @Override
  public void onNewViewStateInstance() {
    getPresenter().loadItems();
  }

  @Override
  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    // A restored state holds no items, so it loads them the same way a new one does.
    onNewViewStateInstance();
  }

  @Override
  public void showItems(MapItemGroup group) {
    // The map may not be ready yet, so the drawing runs in the callback, possibly later than this
    // call.
    mapView.getMapAsync(map -> {
      // Clearing first keeps repeated loads from stacking duplicate markers.
      map.clear();
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      boolean any = false;
      for (PlaceEntry entry : group.getItems()) {
        PlaceItem item = new PlaceItem(entry);
        // A place whose position comes back null gets no marker and does not widen the bounds.
        if (item.getPosition() != null) {
          map.addMarker(new MarkerOptions().position(item.getPosition()).title(item.getTitle()));
          bounds.include(item.getPosition());
          any = true;
        }
      }
      // LatLngBounds.Builder.build throws when nothing was included, so the camera stays put when
      // no item has a position.
      if (any) {
        // The 40, passed through DimensionUtils.toPx, is the padding kept between the markers and
        // the map's edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DimensionUtils.toPx(getApplicationContext(), 40)));
      }
    });
  }
}
