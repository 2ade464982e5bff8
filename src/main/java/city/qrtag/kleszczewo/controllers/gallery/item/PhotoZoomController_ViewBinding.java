/*
 * Binds PhotoZoomController's zoom image, close button and caption text from an inflated view by
 * resource id, and unbind sets all three back to null. Lookups are required and typed, so a
 * missing id or a view of the wrong class throws.
 */
package city.qrtag.kleszczewo.controllers.gallery.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoZoomController_ViewBinding implements Unbinder {
  private PhotoZoomController target;

  @UiThread
  public PhotoZoomController_ViewBinding(PhotoZoomController target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.gallery_item_zoom, "field 'img'", PhotoView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.gallery_item_btn_close, "field 'btnClose'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.gallery_item_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoZoomController target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnClose = null;
    target.description = null;
  }
}
