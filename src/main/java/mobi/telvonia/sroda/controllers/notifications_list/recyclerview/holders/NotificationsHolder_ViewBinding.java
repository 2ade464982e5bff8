/*
 * Connects each NotificationsHolder view field to its view in the row, and disconnects them again.
 * The constructor looks up eight required views by id and casts each to its field type. The
 * divider is the exception and is kept as a plain View. The title id comes from the beacon
 * library's R class rather than the app's. A missing view or a wrong type makes construction fail.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.ChipGroup;

public class NotificationsHolder_ViewBinding implements Unbinder {
    private NotificationsHolder target;

    public NotificationsHolder_ViewBinding(NotificationsHolder target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.packed, "field 'photo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.parentPanel, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.on, "field 'description'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.parent, "field 'date'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.outline, "field 'divider'");
        target.container = Utils.findRequiredViewAsType(source, R.id.offline_title, "field 'container'", LinearLayout.class);
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.offline_image, "field 'containerColor'", LinearLayout.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.notifications_title, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        NotificationsHolder target = this.target;
        // unbind drops the target on its first call, so a second call finds it null and throws.
        // After a successful unbind, every view field in the holder is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.title = null;
        target.description = null;
        target.date = null;
        target.divider = null;
        target.container = null;
        target.containerColor = null;
        target.chipGroup = null;
    }
}
