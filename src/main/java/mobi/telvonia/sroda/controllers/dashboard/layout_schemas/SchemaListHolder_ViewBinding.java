/*
 * Assigns SchemaListHolder's four view fields from the tile's root view, and clears them on
 * unbind.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.app.base.ui.widget.BackArrowView;

import org.altbeacon.beacon.R;

public class SchemaListHolder_ViewBinding implements Unbinder {
  private SchemaListHolder target;

  public SchemaListHolder_ViewBinding(SchemaListHolder target, View source) {
    this.target = target;

    // These three lookups throw IllegalStateException when their view is missing or of another
    // class.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'imageView'", BackArrowView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'textView'", AppCompatTextView.class);
    // A plain findViewById leaves divider null instead of throwing when the layout lacks this id;
    // the bindItem branches that colour it need it present.
    target.divider = source.findViewById(R.id.search_edit_frame);
  }

  @Override
  public void unbind() {
    SchemaListHolder target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.imageView = null;
    target.textView = null;
    target.divider = null;
  }
}
