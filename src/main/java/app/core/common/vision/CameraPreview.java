/*
 * Hosts a full-size SurfaceView and starts a CameraSource on its holder; the source is kept so
 * that stop and release can reach it later.
 */
package app.core.common.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows the camera's preview on its surface while started.
 */
public class CameraPreview extends FrameLayout {
  private final SurfaceView surfaceView;
  private CameraSource cameraSource;

  public CameraPreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    surfaceView = new SurfaceView(context);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void start(CameraSource cameraSource) throws IOException {
    this.cameraSource = cameraSource;
    cameraSource.start(surfaceView.getHolder());
  }

  /**
   * Stopping keeps the source, so release can still free it afterwards.
   */
  public void stop() {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  /**
   * Clearing the source makes later stop and release calls do nothing until start supplies a new
   * one.
   */
  public void release() {
    if (cameraSource != null) {
      cameraSource.release();
      cameraSource = null;
    }
  }
}
