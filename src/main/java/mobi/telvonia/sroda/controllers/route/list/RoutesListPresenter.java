/*
 * Loads one level of routes for the screen and binds each row. loadRoutes calls refresh, then
 * sends the device token, the language and the parent id. A good reply replaces data and the
 * items, and the view is updated afterwards whether or not the status was good. Binding passes a
 * row its title, image, open action and colours, and time and length for type 1 only. setLocation
 * keeps the newest fix and posts a QuizListEvent so rows can recompute their distance; onItemBound
 * posts it again once a fix is known.
 */
package mobi.telvonia.sroda.controllers.route.list;

import android.location.Location;

import city.qrtag.kleszczewo.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_list.ListPresenter;
import mobi.telvonia.sroda.controllers.common.model.RouteItem;
import mobi.telvonia.sroda.controllers.common.model.RoutesData;
import mobi.telvonia.sroda.controllers.quiz.list.events.QuizListEvent;
import mobi.telvonia.sroda.controllers.route.list.recyclerview.RouteView;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * Loads one level of the routes list (the routes under parentId, or the top level for null) and
 * binds its rows; a new location makes every row work out its distance again.
 */
public class RoutesListPresenter extends ListPresenter<RoutesListViewState, RouteItem, RouteView> {
    private final Integer parentId;
    /**
     * Starts as an empty object and is only replaced by a non-null body, so getData never returns
     * null.
     */
    private RoutesData data = new RoutesData();
    /**
     * Null until the first fix arrives from the controller.
     */
    private Location location;

    public RoutesListPresenter(ReferenceHolder dataSource, Integer parentId) {
        super(new ArrayList<>(), dataSource);
        this.parentId = parentId;
    }

    public void loadRoutes() {
        refresh();
        // The token needs the view's context, so with no view attached no request is sent.
        ifViewAttached(view -> {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("token", DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext()));
            parameters.addProperty("lang", AppComponent.getInstance().getSettings().getLanguage());
            // Gson turns a null id into JsonNull, so the top level is sent as "parent": null
            // rather than left out.
            parameters.add("parent", new Gson().toJsonTree(parentId));
            dataSource.getRoutesList(parameters).enqueue(new Callback<RoutesData>() {
                @Override
                public void onResponse(Call<RoutesData> call, Response<RoutesData> response) {
                    // An error status or missing body keeps the previous data and items.
                    if (response.isSuccessful() && response.body() != null) {
                        data = response.body();
                        setItems(data.getRoutes());
                    }
                    // Loading is hidden even after an error status; checkEmpty runs whether or not
                    // a view is attached.
                    ifViewAttached(v -> v.hideLoading());
                    checkEmpty();
                }

                @Override
                public void onFailure(Call<RoutesData> call, Throwable t) {
                    ifViewAttached(v -> {
                        v.hideLoading();
                        v.showError(v.getContext().getString(R.string.number_go_button));
                    });
                }
            });
        });
    }

    @Override
    public void bindItem(int position, RouteView holder) {
        RouteItem item = items.get(position);
        // The row is told its index before the other setters run.
        holder.setPosition(position);
        holder.setTitle(item.getTitle());
        holder.setImage(item.getImage());
        holder.openRoute(item.getItemId(), item.getType());
        holder.setIconsBackground(item.getIconsBackgroundColor());
        // Only type 1 items get time and length; rows of other types get neither.
        if (item.getType() == 1) {
            holder.setTime(item.getTime());
            holder.setLength(item.getLength());
        }
    }

    /**
     * A row was bound: with a location known, the rows show their distances.
     */
    public void onItemBound() {
        // Without a fix there is nothing to measure from, so no event is posted.
        if (location != null) {
            EventBus.getDefault().post(new QuizListEvent());
        }
    }

    public int getCount() {
        return items.size();
    }

    public RoutesData getData() {
        return data;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
        // Posted on every call, null location included.
        EventBus.getDefault().post(new QuizListEvent());
    }
}
