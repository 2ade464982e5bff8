/*
 * Connects a LayoutSController to its view: the constructor finds two lists and a frame by id and
 * stores them in the controller, and unbind clears them. Unbinding twice throws.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutSController_ViewBinding implements Unbinder {
  private LayoutSController target;

  public LayoutSController_ViewBinding(LayoutSController target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type, naming the field from the quoted text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'recyclerView'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.layout_search_linear_layout, "field 'newsRecycler'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_table_layout, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutSController target = this.target;
    // A second unbind finds the reference already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newsRecycler = null;
    target.layoutDFrameLayout = null;
  }
}
