/*
 * A plain AppCompatImageView with code and XML constructors, plus release for dropping its image.
 */
package core.app.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of tiles, icons and back arrows.
 */
public class BackArrowView extends AppCompatImageView {
  public BackArrowView(Context context) {
    super(context);
  }

  public BackArrowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Lets go of the picture.
   */
  public void release() {
    // With no drawable set, the view no longer refers to the old picture.
    setImageDrawable(null);
  }
}
