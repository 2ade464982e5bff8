/*
 * Immutable width and height of a camera frame; BarcodeResultHandler passes them, with the frame's
 * bytes, to build the detector's image.
 */
package app.core.common.vision;

/**
 * The size of one camera frame, in pixels.
 */
public class ScanFrame {
  private final int width;
  private final int height;

  public ScanFrame(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
