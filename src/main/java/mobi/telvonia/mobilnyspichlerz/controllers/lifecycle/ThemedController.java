/*
 * Controller base that, on each new view, broadcasts default UI state on the event bus: progress
 * 0, flag off and the theme's primary color. Listeners elsewhere can then reset any shared chrome
 * when this screen appears.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

import core.app.shared.events.FlagEvent;
import core.app.shared.events.ProgressEvent;
import core.app.shared.events.ThemeColorEvent;

public abstract class ThemedController extends BaseController {
    protected ThemedController() {
    }

    protected ThemedController(Bundle args) {
        super(args);
    }

    /**
     * Public so a subclass or caller can post the defaults again after changing them, not only at
     * view creation.
     */
    public void postDefaultEvents() {
        EventBus.getDefault().post(new ProgressEvent(0));
        EventBus.getDefault().post(new FlagEvent(false));
        EventBus.getDefault().post(new ThemeColorEvent(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor)));
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        postDefaultEvents();
    }

    /**
     * Returns the application context, not the activity, so it suits resource lookups but not work
     * tied to an activity.
     */
    public Context getContext() {
        return getApplicationContext();
    }
}
