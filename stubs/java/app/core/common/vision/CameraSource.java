// Stand-in for the phone's camera (a device, not on this host) behind the QR scanner: what it
// sees is one picture, the file that the system property camera.picture names (read with the
// JDK's ImageIO). Each start hands that picture to the frame processor once, as an NV21 preview
// frame, a moment later, as a camera's first frame would come; without the property no frame
// comes.
package app.core.common.vision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class CameraSource {
  private static final long FRAME_DELAY_MS = 300;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final GraphicOverlay graphicOverlay;
  private BarcodeResultHandler processor;
  private Runnable frame;

  public CameraSource(Context context, GraphicOverlay graphicOverlay) {
    this.graphicOverlay = graphicOverlay;
  }

  public void setFrameProcessor(BarcodeResultHandler processor) {
    this.processor = processor;
  }

  public void start(SurfaceHolder holder) throws IOException {
    stop();
    String path = System.getProperty("camera.picture");
    if (path == null || path.isEmpty()) {
      return;
    }
    BufferedImage picture = ImageIO.read(new File(path));
    if (picture == null) {
      throw new IOException("not a picture: " + path);
    }
    int width = picture.getWidth();
    int height = picture.getHeight();
    // NV21: a luminance byte per pixel, then the colour plane (grey here).
    byte[] nv21 = new byte[width * height * 3 / 2];
    Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int rgb = picture.getRGB(x, y);
        nv21[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
      }
    }
    frame = () -> {
      if (processor != null) {
        processor.process(ByteBuffer.wrap(nv21), new ScanFrame(width, height), graphicOverlay);
      }
    };
    handler.postDelayed(frame, FRAME_DELAY_MS);
  }

  public void stop() {
    if (frame != null) {
      handler.removeCallbacks(frame);
      frame = null;
    }
  }

  public void release() {
    stop();
    if (processor != null) {
      processor.stop();
    }
  }
}
