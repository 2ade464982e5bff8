// Stand-in for ML Kit's barcode (com.google.firebase:firebase-ml-vision, not served): a code
// found in a camera frame, with its text.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
  private final String rawValue;

  public FirebaseVisionBarcode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return rawValue;
  }
}
