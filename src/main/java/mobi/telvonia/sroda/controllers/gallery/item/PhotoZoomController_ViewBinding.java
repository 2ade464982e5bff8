/*
 * Sets PhotoZoomController's image, close button and caption fields from the inflated view by
 * their ids, and nulls all three on unbind.
 */
package mobi.telvonia.sroda.controllers.gallery.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoZoomController_ViewBinding implements Unbinder {
  private PhotoZoomController target;

  public PhotoZoomController_ViewBinding(PhotoZoomController target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, so the page layout
    // must provide all three.
    target.img = Utils.findRequiredViewAsType(source, R.id.gone, "field 'img'", PhotoView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ghost_view, "field 'btnClose'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.glide_custom_view_target_tag, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoZoomController target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnClose = null;
    target.description = null;
  }
}
