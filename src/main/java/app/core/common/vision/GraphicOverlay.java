/*
 * An empty View that serves as the drawing layer over the preview; clearing it only schedules a
 * redraw.
 */
package app.core.common.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the camera preview where a frame's results are drawn; cleared for each frame.
 */
public class GraphicOverlay extends View {
  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * postInvalidate may be called from any thread.
   */
  public void clear() {
    postInvalidate();
  }
}
