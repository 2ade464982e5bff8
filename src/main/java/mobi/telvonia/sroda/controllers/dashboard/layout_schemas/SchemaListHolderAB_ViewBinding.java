/*
 * Assigns SchemaListHolderAB's four view fields from the row's root view, and clears them on
 * unbind.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

public class SchemaListHolderAB_ViewBinding implements Unbinder {
  private SchemaListHolderAB target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor.
   */
  public SchemaListHolderAB_ViewBinding(SchemaListHolderAB target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.schema_i_item_divider, "field 'linearLayout'", LinearLayout.class);
    // selector is optional: when the inflated layout has no such id, the field is left null
    // instead of throwing. The other three lookups throw IllegalStateException if their view is
    // missing.
    target.selector = Utils.findOptionalViewAsType(source, R.id.schema_h_item_text, "field 'selector'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.schema_j_item_linear_layout, "field 'imageView'", BackArrowView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SchemaListHolderAB target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.selector = null;
    target.imageView = null;
    target.textView = null;
  }
}
