/*
 * Turns a string into a Bitmap. zxing's MultiFormatWriter builds a BitMatrix in the given format
 * and size, then each set module becomes barColor and each unset one backgroundColor. Encoding
 * failures reach the caller as WriterException.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a code as a barcode (zxing) in two colours.
 */
public class BarcodeGenerator {

    public static Bitmap createBarcode(String contents, BarcodeFormat format, int width, int height,
                                       int backgroundColor, int barColor) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        // The buffer is laid out row by row: pixel (x, y) sits at y * width + x. With width 300,
        // the pixel (5, 2) is index 605.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? barColor : backgroundColor;
            }
        }
        // The bitmap uses the matrix's own size rather than the requested width and height, so it
        // always matches the pixel array.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}
