/*
 * Butter Knife binding for LayoutAController. The constructor finds the controller's recyclerView
 * in the inflated view, and unbind clears it again, which is allowed once per binding.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class LayoutAController_ViewBinding implements Unbinder {
  private LayoutAController target;

  public LayoutAController_ViewBinding(LayoutAController target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no view with this id, recyclerView is left null and no
    // exception is thrown.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.layout_search_edit_text, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayoutAController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
