/*
 * Binds the route list's rows. The adapter loads three icons once and tints them white. It passes
 * the same three Drawable instances to every RouteHolder it creates. The row count comes from the
 * presenter's getCount. The view type depends on whether a position falls inside the presenter's
 * route list, but both types get the same layout and holder.
 */
package mobi.telvonia.sroda.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.drawable.PathDrawableLoader;

import mobi.telvonia.sroda.controllers.base.base_list.BaseAdapter;
import mobi.telvonia.sroda.controllers.common.model.RouteItem;
import mobi.telvonia.sroda.controllers.route.list.RoutesListViewState;
import mobi.telvonia.sroda.controllers.route.list.RoutesListPresenter;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class RouteAdapter extends BaseAdapter<RouteHolder, RouteItem, RoutesListViewState, RoutesListPresenter> {

    /**
     * Each icon stays null when its file fails to load, and the holder then sets a null background
     * for that image.
     */
    private Drawable distanceIcon, timeIcon, arrowIcon;


    public RouteAdapter(final RoutesListPresenter presenter, final Context context) {
        super(presenter, context);

        // Every icon is loaded from the path the app settings give for its id. It is tinted white
        // with SRC_IN, which keeps the drawable's shape and replaces its colours.
        Drawable distanceDrawable = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_distance)).load(context);

        if(distanceDrawable != null){
            distanceDrawable.setColorFilter(ContextCompat.getColor(context, R.color.karta_white), PorterDuff.Mode.SRC_IN);
            distanceIcon = distanceDrawable;
        }

        Drawable localizationDrawable = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_planner_localization_arrow)).load(context);

        if(localizationDrawable != null){
            localizationDrawable.setColorFilter(ContextCompat.getColor(context, R.color.karta_white), PorterDuff.Mode.SRC_IN);
            arrowIcon = localizationDrawable;
        }

        Drawable timeDrawable = new PathDrawableLoader(AppSettings.getIconFile(IconIds.i_route_time)).load(context);

        if(timeDrawable != null){
            timeDrawable.setColorFilter(ContextCompat.getColor(context, R.color.karta_white), PorterDuff.Mode.SRC_IN);
            timeIcon = timeDrawable;
        }



    }

    @Override
    public int getItemCount() {
        // The presenter alone decides how many rows there are.
        return presenter.getCount();
    }

    @Override
    public RouteHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_reflow_chipgroup, parent, false);
        // Cases 0 and 1 build identical holders, and any other view type returns null.
        switch (viewType) {
            case 0:
                return new RouteHolder(view, context, presenter, distanceIcon, timeIcon, arrowIcon);
            case 1:
                return new RouteHolder(view, context, presenter, distanceIcon, timeIcon, arrowIcon);
        }

        return null;
    }

    @Override
    public int getItemViewType(final int position) {

        // With 3 routes, positions 0 to 2 are type 0 and any later position up to getCount is type
        // 1.
        if(position < presenter.getData().getRoutes().size()) {
            return  0;
        } else {
            return 1;
        }
    }
}
