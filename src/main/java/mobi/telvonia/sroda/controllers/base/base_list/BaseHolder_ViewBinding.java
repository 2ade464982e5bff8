/*
 * Binds the four row views of a BaseHolder from its item view and clears them on unbind. Unlike
 * the detail binding, every lookup is required. A layout lacking any of these ids fails at
 * construction with an exception naming the field.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class BaseHolder_ViewBinding implements Unbinder {
    private BaseHolder target;

    public BaseHolder_ViewBinding(BaseHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.item_lead, "field 'container'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.transition_current_scene, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'image'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.done, "field 'divider'");
    }

    @Override
    public void unbind() {
        BaseHolder target = this.target;
        // A second unbind throws, so each binding is cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.container = null;
            target.title = null;
            target.image = null;
            target.divider = null;
        }
    }
}
