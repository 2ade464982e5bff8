package mobi.telvonia.sroda.controllers.planner.map;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import mobi.telvonia.sroda.controllers.planner.map.model.MapItemGroup;

/**
 * The planner's map (PlannerMapController).
 */
public interface MapView extends MvpView {

  /**
   * Puts the group's items on the map, in place of those shown so far.
   */
  void showItems(MapItemGroup group);
}
