/*
 * Assigns LayoutGController's single RecyclerView from the layout_main_recycler_view id inside
 * source, throwing if it is missing or not a RecyclerView. unbind nulls it again.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutGController_ViewBinding implements Unbinder {
    private LayoutGController target;

    public LayoutGController_ViewBinding(LayoutGController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LayoutGController target = this.target;
        // Only the first unbind passes, because this.target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
