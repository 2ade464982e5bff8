/*
 * Base for screens that reset shared app state as soon as their view is bound. Each bound view
 * posts three EventBus events: progress at 0, the flag off, and the theme's primary color.
 * Anything subscribed to these events sees every new screen start from that state.
 */
package mobi.telvonia.sroda.controllers.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import core.app.shared.events.FlagEvent;
import core.app.shared.events.ProgressEvent;
import core.app.shared.events.ThemeColorEvent;

import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseController extends ChangeAwareController {

    protected BaseController() {}

    public void postInitEvents() {
        EventBus.getDefault().post(new ProgressEvent(0));
        EventBus.getDefault().post(new FlagEvent(false));
        EventBus.getDefault().post(new ThemeColorEvent(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor)));
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        // Runs after the parent's hook, so subclasses that call super get the reset events once
        // the views are bound.
        postInitEvents();
    }

    public Context getContext() {
        // Returns the application context, not the activity, so the result is never tied to one
        // activity.
        return getApplicationContext();
    }

    protected BaseController(Bundle bundle) {
        super(bundle);
    }
}
