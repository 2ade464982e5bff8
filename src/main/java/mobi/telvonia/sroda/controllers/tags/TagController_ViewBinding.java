/*
 * Generated ButterKnife binder for TagController. The constructor finds each view in the inflated
 * layout by id and stores it in the matching controller field, and unbind clears those fields and
 * its own reference.
 */
package mobi.telvonia.sroda.controllers.tags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.ChipGroup;

public class TagController_ViewBinding implements Unbinder {
  private TagController target;

  public TagController_ViewBinding(TagController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name appears in that error message.
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'chipGroup'", ChipGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.textStart, "field 'container'", LinearLayout.class);
    target.containerColor = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.textSpacerNoTitle, "field 'containerColor'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.aligned, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_affiliation, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textView, "field 'description'", TextView.class);
    // divider is declared as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.textView2, "field 'divider'");
    target.downBtn = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.textSpacerNoButtons, "field 'downBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TagController target = this.target;
    // unbind works once: the reference is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.container = null;
    target.containerColor = null;
    target.imageView = null;
    target.title = null;
    target.description = null;
    target.divider = null;
    target.downBtn = null;
  }
}
