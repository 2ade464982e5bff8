/*
 * Shows one route row with a title and three text and icon pairs, styled once in the constructor.
 * The presenter drives it through RouteView: openRoute sets the click target, setTime and
 * setLength format numeric strings, and setPosition stores the index. While attached, the holder
 * listens on the default EventBus. Each QuizListEvent reads the RouteItem at the stored index and
 * shows the distance from the presenter's location to the route's first point.
 */
package mobi.telvonia.sroda.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import app.core.common.navigation.ControllerTransaction;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.base_list.BaseHolder;
import mobi.telvonia.sroda.controllers.common.model.RouteItem;
import mobi.telvonia.sroda.controllers.quiz.list.events.QuizListEvent;
import mobi.telvonia.sroda.controllers.route.details.RouteDetailsController;
import mobi.telvonia.sroda.controllers.route.list.RoutesListController;
import mobi.telvonia.sroda.controllers.route.list.RoutesListViewState;
import mobi.telvonia.sroda.controllers.route.list.RoutesListPresenter;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RouteHolder extends BaseHolder<RouteView, RouteItem, RoutesListViewState, RoutesListPresenter> implements RouteView {

    @BindView(R.id.image)
    protected ConstraintLayout iconsContainer;
    @BindView(R.id.line3)
    protected TextView lenghtText;
    @BindView(R.id.line1)
    protected ImageView lengthImage;
    @BindView(R.id.transitionToStart)
    protected TextView timeText;
    @BindView(R.id.transitionToEnd)
    protected ImageView timeImage;
    @BindView(R.id.easeOut)
    protected TextView durationText;
    @BindView(R.id.easeInOut)
    protected ImageView durationImage;


    public RouteHolder(final View itemView, final Context context,
                       final RoutesListPresenter routesListPresenter, Drawable lengthDrawable, Drawable timeDrawable, Drawable durationDrawable)
    {
        super(itemView, context, routesListPresenter);
        // Registration starts at construction. EventBus throws when the same subscriber registers
        // twice, so the attach listener below checks isRegistered first.
        EventBus.getDefault().register(this);
        // Hooked to EventBus while its row is on screen, so a holder whose list is gone is let go.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!EventBus.getDefault().isRegistered(RouteHolder.this)) {
                    EventBus.getDefault().register(RouteHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                EventBus.getDefault().unregister(RouteHolder.this);
            }
        });
        ThemeUtils.applyTextScale(context, 1.6f, new TextView[]{title});
        // All three value texts get light style, white colour and a 0.75 scale, while the title
        // gets a 1.6 scale and regular style.
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, timeText, lenghtText, durationText);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.karta_white));
        durationText.setTextColor(ContextCompat.getColor(context, R.color.karta_white));
        lenghtText.setTextColor(ContextCompat.getColor(context, R.color.karta_white));
        ThemeUtils.applyTextScale(context, 0.75f, new TextView[]{lenghtText, durationText, timeText});
        // The adapter passes the distance, time and arrow icons in that order, so durationImage
        // shows the arrow next to the distance-to-start text.
        lengthImage.setBackground(lengthDrawable);
        timeImage.setBackground(timeDrawable);
        durationImage.setBackground(durationDrawable);

    }

    /**
     * Type 1 shows the icon strip, and a click opens RouteDetailsController for routeId. Any other
     * type hides the strip and opens a nested RoutesListController with routeId as its parent. The
     * click casts context to MainActivity, so the holder must be built with that activity.
     */
    @Override
    public void openRoute(int routeId, int routeType) {
        presenter.onItemBound();
        if(routeType == 1) {
            iconsContainer.setVisibility(View.VISIBLE);
            container.setOnClickListener(view -> ((MainActivity) context).navigateTo(new ControllerTransaction(new RouteDetailsController().setRouteId(routeId), "RouteDetailsController", true, false)));
        } else {
            iconsContainer.setVisibility(View.GONE);
            container.setOnClickListener(view -> ((MainActivity) context).navigateTo(new ControllerTransaction(new RoutesListController().setParentId(routeId), "RoutesListController", true, false)));
        }


    }

    @Override
    public void setIconsBackground(int color) {
        iconsContainer.setBackgroundColor(color);
    }

    /**
     * time holds minutes as a decimal string, which intValue truncates. For example, "135.7" gives
     * 135, shown as "2 H 15 MIN", and "45" shows "45 MIN". A non-numeric string makes parseDouble
     * throw NumberFormatException.
     */
    @Override
    public void setTime(String time) {

        Double helper = Double.parseDouble(time);

        int hours = helper.intValue() / 60;
        int minutes = helper.intValue() % 60;
        if(hours != 0) {
            timeText.setText(hours + " H " + minutes + " MIN");
        } else {
            timeText.setText(minutes + " MIN");
        }
    }

    /**
     * Formats two decimals in the default locale, so "3.456" shows as "3.46 KM", with a comma
     * separator in locales that use one.
     */
    @Override
    public void setLength(String distance) {
        Double helper = Double.parseDouble(distance);
        lenghtText.setText(String.format("%.02f",helper) + " KM");
    }

    /**
     * Runs on every registered holder for each QuizListEvent and reads the item at the stored
     * position, so setPosition must be called first. When both a route and a location exist,
     * distanceTo gives metres, which are divided by 1000, so 2345 m shows "2.35 KM". The route
     * must have at least one point.
     */
    @Subscribe
    public void onEvent(QuizListEvent event) {
        RouteItem routeItem = presenter.getItems().get(position);

        if(routeItem.getRoute() != null && presenter.getLocation() != null){
            Location start = new Location("gps");
            start.setLatitude(routeItem.getRoute().getPoints().get(0).getLatitude());
            start.setLongitude(routeItem.getRoute().getPoints().get(0).getLongitude());
            durationText.setText(String.format("%.02f", presenter.getLocation().distanceTo(start) / 1000) + " KM");
        }

    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
