/*
 * Fills the four view fields of a CategoryHolder from its row view, and clears them again on
 * unbind. Each id is looked up as a required view of the stated type. Unbind may be called only
 * once per binding.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class CategoryHolder_ViewBinding implements Unbinder {
  private CategoryHolder holder;

  public CategoryHolder_ViewBinding(CategoryHolder holder, View source) {
    this.holder = holder;

    holder.container = Utils.findRequiredViewAsType(source, R.id.center, "field 'container'", ConstraintLayout.class);
    holder.containerColor = Utils.findRequiredViewAsType(source, R.id.category_text_title, "field 'containerColor'", LinearLayout.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'title'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.center_horizontal, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryHolder holder = this.holder;
    // A second unbind finds holder already null and throws instead of clearing the fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // From here on the holder's view fields are null, so any later access to them must check for
    // null first.
    holder.container = null;
    holder.containerColor = null;
    holder.title = null;
    holder.image = null;
  }
}
