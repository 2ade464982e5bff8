/*
 * Butter Knife binding for LayoutBController. The constructor finds the controller's recyclerView
 * in the inflated view, and unbind clears it again, which is allowed once per binding.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutBController_ViewBinding implements Unbinder {
  private LayoutBController target;

  public LayoutBController_ViewBinding(LayoutBController target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no view with this id, recyclerView is left null and no
    // exception is thrown.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.layout_search_edit_text, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayoutBController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
