/*
 * Sets the fragment's imageElement field to the ImageView found in a given root view, and clears
 * that field again on unbind.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class ImageViewCarouselFragment_ViewBinding implements Unbinder {
  private ImageViewCarouselFragment target;

  public ImageViewCarouselFragment_ViewBinding(ImageViewCarouselFragment target, View source) {
    this.target = target;

    target.imageElement = Utils.findRequiredViewAsType(source, R.id.layout_d_recyclerview, "field 'imageElement'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewCarouselFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageElement = null;
  }
}
