/*
 * Binds a ControllerSearch to its layout. The constructor fills recyclerView, backArrow and
 * editText from the source view and gives the back-arrow view a SearchBackClickListener. unbind
 * clears those fields and that listener.
 */
package mobi.telvonia.sroda.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.mobilnyspichlerz.controllers.SearchBackClickListener;

public class ControllerSearch_ViewBinding implements Unbinder {
  private ControllerSearch target;

  private View backArrowClickView;

  public ControllerSearch_ViewBinding(final ControllerSearch target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_sticky_describe, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_search_recycler_view, "field 'backArrow' and method 'onBackArrowClick'");
    target.backArrow = Utils.castView(view, R.id.layout_search_recycler_view, "field 'backArrow'", ImageView.class);
    // The clicked view is kept here so unbind can detach its listener after the target's fields
    // are nulled.
    backArrowClickView = view;
    // The listener is built from both this binding and the target.
    view.setOnClickListener(new SearchBackClickListener(this,target));
    target.editText = Utils.findRequiredViewAsType(source, R.id.layout_search_text_content, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ControllerSearch target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backArrow = null;
    target.editText = null;

    backArrowClickView.setOnClickListener(null);
    backArrowClickView = null;
  }
}
