/*
 * Row holder for nested lists. The caller sets its position and calls bind, which attaches a click
 * listener that opens either a deeper list or an item's details through MainActivity navigation.
 */
package mobi.telvonia.sroda.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.core.common.navigation.ControllerTransaction;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.base_list.BaseHolder;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.nested.list.NestedController;

/**
 * One row of an exhibition list: a group or an exhibit, with its picture and title.
 */
@SuppressWarnings("rawtypes")
public class NestedItemHolder extends BaseHolder {
  public NestedItemHolder(View itemView, Context context) {
    super(itemView, context, null);
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * A tap opens the entry: a group (type 2) its own list, an exhibit (type 1) its details.
   */
  public void bind(long id, String title, Context context, int type) {
    // Each bind replaces the previous listener, so a recycled row opens only its latest entry. The
    // context must be a MainActivity, or the tap throws ClassCastException; the transaction is
    // tagged with the new screen's simple class name.
    itemView.setOnClickListener(view -> {
      // Any type other than 2 opens details, not only type 1. The long id is cast to int, so an id
      // above Integer.MAX_VALUE would wrap to a different value.
      Controller screen = type == 2
          ? new NestedController().setPosition((int) id).setTitle(title)
          : new ItemController().setItemId((int) id);
      ((MainActivity) context).navigateTo(new ControllerTransaction(screen, screen.getClass().getSimpleName(), true, false));
    });
  }
}
