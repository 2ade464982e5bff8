/*
 * Contract through which the presenter fills one route row: click target and icon strip, icon
 * colour, formatted time and length, and the row's index.
 */
package mobi.telvonia.sroda.controllers.route.list.recyclerview;

import mobi.telvonia.sroda.controllers.base.base_list.ListItemView;

public interface RouteView extends ListItemView {

        public void openRoute(int routeId, int routeType);

        public void setIconsBackground(int color);

        public void setTime(String time);

        public void setLength(String distance);

        /**
         * The row's index in the presenter's items.
         */
        public void setPosition(int position);
}
