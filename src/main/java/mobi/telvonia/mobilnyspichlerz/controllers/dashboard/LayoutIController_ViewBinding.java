/*
 * Sets LayoutIController's RecyclerView from the layout_main_recycler_view id inside source,
 * throwing when it is missing or not a RecyclerView. unbind releases it.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutIController_ViewBinding implements Unbinder {
    private LayoutIController target;

    public LayoutIController_ViewBinding(LayoutIController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LayoutIController target = this.target;
        // Only one unbind succeeds; the next line clears this.target, so a later call reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
