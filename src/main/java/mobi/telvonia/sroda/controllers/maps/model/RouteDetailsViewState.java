/*
 * Fixes the generic types of BaseDetailsViewState for the route details screen. The class token
 * given to the constructor goes straight to the base class, which does all the work.
 */
package mobi.telvonia.sroda.controllers.maps.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.route.details.RouteDetailsView;

/**
 * The route details screen's state: the route shown.
 */
public class RouteDetailsViewState extends BaseDetailsViewState<RouteDetailsView, RouteDetails> {
    public RouteDetailsViewState(Class<RouteDetails> itemClass) {
        super(itemClass);
    }
}
