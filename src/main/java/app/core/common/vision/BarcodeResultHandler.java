/*
 * Runs barcode detection on one camera frame at a time and sends the outcome to two protected
 * hooks that subclasses override. onSuccess gets the barcodes with the frame and the overlay, and
 * onFailure gets the exception. The detector lives from construction until stop closes it.
 */
package app.core.common.vision;

import android.util.Log;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The camera's frame processor: reads the barcodes of each frame (NV21) with the barcode
 * detector and hands them, with the frame and the overlay, to onSuccess; a failed reading goes
 * to onFailure.
 */
public class BarcodeResultHandler {
  private final FirebaseVisionBarcodeDetector detector = new FirebaseVisionBarcodeDetector();

  public void process(ByteBuffer data, ScanFrame scanFrame, GraphicOverlay graphicOverlay) {
    List<FirebaseVisionBarcode> barcodes;
    // Any exception from building the image or from detection goes to onFailure, and the early
    // return keeps onSuccess from running for that frame.
    try {
      barcodes = detector.detectInImage(FirebaseVisionImage.fromByteBuffer(data, scanFrame.getWidth(), scanFrame.getHeight()));
    } catch (Exception e) {
      onFailure(e);
      return;
    }
    onSuccess(barcodes, scanFrame, graphicOverlay);
  }

  /**
   * By default this only clears the overlay; a subclass that draws results overrides it.
   */
  protected void onSuccess(List<FirebaseVisionBarcode> barcodes, ScanFrame scanFrame, GraphicOverlay graphicOverlay) {
    graphicOverlay.clear();
  }

  protected void onFailure(Exception e) {
    Log.e("BarcodeResultHandler", "Barcode detection failed", e);
  }

  public void stop() {
    detector.close();
  }
}
