// Stand-in for ML Kit's barcode detector (com.google.firebase:firebase-ml-vision, not served):
// reads the QR codes of a frame with zxing. It answers at once with the list of codes (none
// when the frame holds no readable code) where the real one answers later through a Task.
package com.google.firebase.ml.vision.barcode;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
  public List<FirebaseVisionBarcode> detectInImage(FirebaseVisionImage image) {
    byte[] nv21 = new byte[image.getData().remaining()];
    image.getData().duplicate().get(nv21);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(nv21,
        image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false)));
    List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
    try {
      for (Result result : new QRCodeMultiReader().decodeMultiple(bitmap)) {
        barcodes.add(new FirebaseVisionBarcode(result.getText()));
      }
    } catch (NotFoundException e) {
      // no code in this frame
    }
    return barcodes;
  }

  /**
   * There is nothing to release here, unlike ML Kit's detector.
   */
  public void close() {
  }
}
