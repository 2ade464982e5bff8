/*
 * Fills the loading holder's view fields from the row view and clears them again. The constructor
 * looks up each required view by id and type. unbind nulls both fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LoadingHolder_ViewBinding implements Unbinder {
    private LoadingHolder target;

    public LoadingHolder_ViewBinding(LoadingHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'container'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.nutkibg, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.progressBar = null;
    }
}
