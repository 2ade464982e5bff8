// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that shows
// its picture whole (centred) and zooms it with a two-finger pinch about the fingers' focus, from
// 1x to 3x, as the library's does; while it is pinched or zoomed its parent (a pager) leaves it the
// touches. Panning and double-tap zoom are left out.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private static final float MINIMUM_SCALE = 1f;
  private static final float MAXIMUM_SCALE = 3f;

  private final Matrix zoom = new Matrix();
  private final ScaleGestureDetector scaleDetector;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setScaleType(ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float factor = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, getScale() * detector.getScaleFactor())) / getScale();
        zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        update();
        return true;
      }
    });
  }

  public float getScale() {
    float[] values = new float[9];
    zoom.getValues(values);
    return values[Matrix.MSCALE_X];
  }

  /**
   * Zooms to the scale (1 to 3) about the view's centre.
   */
  public void setScale(float scale) {
    // Out-of-range scales are clamped here, while PhotoView itself throws IllegalArgumentException
    // for a scale below its minimum or above its maximum.
    float bounded = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale));
    zoom.setScale(bounded, bounded, getWidth() / 2f, getHeight() / 2f);
    update();
  }

  public float getMinimumScale() {
    return MINIMUM_SCALE;
  }

  public float getMaximumScale() {
    return MAXIMUM_SCALE;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    if (getParent() != null && (event.getPointerCount() > 1 || getScale() > MINIMUM_SCALE)) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return true;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    update();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    update();
  }

  /**
   * The picture fitted and centred in the view, then zoomed.
   */
  private void update() {
    Drawable drawable = getDrawable();
    if (zoom == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
      return;
    }
    Matrix matrix = new Matrix();
    matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    matrix.postConcat(zoom);
    setImageMatrix(matrix);
  }
}
