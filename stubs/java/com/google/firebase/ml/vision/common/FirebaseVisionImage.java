// Stand-in for ML Kit's image (com.google.firebase:firebase-ml-vision, not served): a camera
// frame in NV21 with its size (the real one takes the size in a metadata object).
package com.google.firebase.ml.vision.common;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
  private final ByteBuffer data;
  private final int width;
  private final int height;

  private FirebaseVisionImage(ByteBuffer data, int width, int height) {
    this.data = data;
    this.width = width;
    this.height = height;
  }

  public static FirebaseVisionImage fromByteBuffer(ByteBuffer data, int width, int height) {
    return new FirebaseVisionImage(data, width, height);
  }

  public ByteBuffer getData() {
    return data;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
