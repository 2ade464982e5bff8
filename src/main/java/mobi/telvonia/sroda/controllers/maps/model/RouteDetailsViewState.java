package mobi.telvonia.sroda.controllers.maps.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.route.details.RouteDetailsView;

/**
 * The route details screen's state: the route shown.
 */
public class MapViewState extends BaseDetailsViewState<RouteDetailsView, MapListener> {
    public MapViewState(Class<MapListener> itemClass) {
        super(itemClass);
    }
}
