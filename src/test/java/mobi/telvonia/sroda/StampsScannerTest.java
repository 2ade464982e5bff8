/*
 * Drives the stamp card and the QR scanner. showCamera renders a QR code of a given text into a
 * PNG and puts its path in the camera.picture system property. The test then taps a home tile and
 * waits for the screen, toast or server record the code should produce. stamp_NAME codes add a
 * stamp, items_ID or a bare number open an exhibit, category_ID opens a list, and malformed codes
 * raise a toast or leave the scanner waiting. The property is JVM-wide, so stop clears it before
 * stopping the runner.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import core.app.base.data.ReferenceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import mobi.telvonia.sroda.controllers.ScannerController;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.nested.list.NestedController;
import mobi.telvonia.sroda.controllers.stamps.details.StampsController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stamp card (home tile type 17) and the QR scanner (type 18), whose camera sees the picture
 * of a QR code made here.
 */
@RunWith(RobolectricTestRunner.class)
public class StampsScannerTest {
  private final AppRunner app;

  public StampsScannerTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    System.clearProperty("camera.picture");
    app.stop();
  }

  /**
   * Points the camera at a QR code of this text.
   */
  private static void showCamera(String text) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        // Set modules become black (0) and unset ones white (0xffffff), giving a plain two-colour
        // picture.
        picture.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
      }
    }
    // A new temp file is made on each call. deleteOnExit removes it when the JVM ends, not after
    // the test.
    File file = File.createTempFile("qrcode", ".png");
    file.deleteOnExit();
    ImageIO.write(picture, "png", file);
    System.setProperty("camera.picture", file.getPath());
  }

  private Controller top() {
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  /**
   * The grid of stamps under this id. Each child is a LinearLayout holding an image at index 0 and
   * a title at index 1.
   */
  private GridLayout grid() {
    return app.activity().findViewById(R.id.svgImageView);
  }

  /**
   * The grid's stamp of this title, faded unless collected.
   */
  private boolean collected(String title) {
    for (int i = 0; i < grid().getChildCount(); i++) {
      LinearLayout stamp = (LinearLayout) grid().getChildAt(i);
      // contentEquals compares the title with the view's CharSequence text directly.
      if (title.contentEquals(((TextView) stamp.getChildAt(1)).getText())) {
        // Only a fully opaque image counts as collected; any other alpha reads as not collected.
        return stamp.getChildAt(0).getAlpha() == 1f;
      }
    }
    // An absent title fails the test instead of reading as not collected.
    throw new AssertionError("no stamp " + title);
  }

  private void openStamps() {
    app.start();
    app.tap("Pieczątki");
    // Waiting for the "Odkrywaj" button as well as the card title means the whole card has been
    // drawn.
    app.waitFor(() -> app.texts().contains("Szlakiem zabytków Środy") && app.texts().contains("Odkrywaj"));
  }

  @Test
  public void stampCardFromTheHomeTileIsPaddedToFive() {
    openStamps();

    assertTrue(app.texts().containsAll(Arrays.asList("Ratusz", "Fara", "Muzeum")));
    // The card has three stamps but is filled to five cells. The two extra cells are INVISIBLE, so
    // they keep their space without showing.
    assertEquals(5, grid().getChildCount());
    for (int i = 0; i < 5; i++) {
      assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, grid().getChildAt(i).getVisibility());
    }
    assertTrue(!collected("Ratusz") && !collected("Fara"));
  }

  @Test
  public void discoverScansAStampCodeAndTheCardGainsIt() throws Exception {
    showCamera("stamp_fara");
    openStamps();

    app.tap("Odkrywaj");
    app.waitFor(() -> "Dodane pieczątkę".equals(ShadowToast.getTextOfLatestToast()));

    // The server stores the code without its stamp_ prefix: stamp_fara becomes fara.
    assertTrue(app.server.getCollectedStamps().contains("fara"));
    app.waitFor(() -> top() instanceof StampsController && app.texts().contains("Fara") && collected("Fara"));
    assertTrue(!collected("Ratusz"));
    // Two entries remain, home and the card, so the scanner is no longer on the backstack once the
    // stamp is added.
    assertEquals(2, app.activity().getRouter().getBackstackSize());
  }

  @Test
  public void scannerTileOpensTheFullCardOfTheStampWithTheCollectedDialog() throws Exception {
    showCamera("stamp_park");
    app.start();
    app.tap("Skaner QR");

    app.waitFor(() -> top() instanceof StampsController && app.texts().contains("Parki Środy") && app.texts().contains("Karta zebrana"));
    // Again two entries: the scanner is not kept below the card it opened.
    assertEquals(2, app.activity().getRouter().getBackstackSize());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog != null && dialog.isShowing());
  }

  @Test
  public void stampCodesTheServerRefusesShowItsMessage() throws Exception {
    app.start();
    JsonObject request = new JsonObject();
    request.addProperty("lang", "pl");
    request.addProperty("code", "ratusz");
    // Adds ratusz through the API before any scan, so scanning stamp_ratusz is a repeat.
    ServiceLocator.createService(ReferenceHolder.class).addStamp(request).execute();

    // Collected before, of no stamp, and ending with the prefix (no text after it).
    for (String code : new String[] {"stamp_ratusz", "stamp_nieznany", "stamp_"}) {
      showCamera(code);
      // The reset matters because stamp_nieznany and stamp_ expect the same message. Without it,
      // the second wait would pass on the first code's toast.
      ShadowToast.reset();
      app.tap("Skaner QR");
      String message = code.equals("stamp_ratusz") ? "Ta pieczątka jest już zebrana" : "Nieznany kod pieczątki";
      app.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
      // A refused code leaves the scanner on top.
      assertTrue(top() instanceof ScannerController);
      app.activity().onBackPressed();
      // Idling lets the back transition finish before the next tap on the home tile.
      app.idle();
    }
  }

  @Test
  public void itemCodeAndBareNumberOpenTheItem() throws Exception {
    // A product's 13-digit code is no item: the scanner stays.
    showCamera("5901234123457");
    app.start();
    app.tap("Skaner QR");
    // Twenty idle rounds give the scanner time to read the picture. The scanner still being on top
    // afterwards shows the 13-digit code was ignored.
    for (int i = 0; i < 20; i++) {
      app.idle();
    }
    assertTrue(top() instanceof ScannerController);
    app.activity().onBackPressed();

    showCamera("items_101");
    app.tap("Skaner QR");
    app.waitFor(() -> top() instanceof ItemController && app.texts().contains("Herb Środy"));

    // The picture changes before the back press, so the scanner under the item reads the bare
    // number 102 as soon as it shows again.
    showCamera("102");
    app.activity().onBackPressed();
    app.waitFor(() -> top() instanceof ItemController && app.texts().contains("Widok rynku"));
  }

  @Test
  public void categoryCodeOpensThatExhibitsList() throws Exception {
    showCamera("category_10");
    app.start();
    app.tap("Skaner QR");
    app.waitFor(() -> top() instanceof NestedController && app.texts().contains("Portrety"));
    assertTrue(app.texts().contains("Widok rynku"));
  }

  @Test
  public void badCodeShowsTheToastAndScansAgain() throws Exception {
    showCamera("items_abc");
    app.start();
    app.tap("Skaner QR");
    // items_abc has the item prefix but a non-numeric rest, so it is refused with a toast.
    app.waitFor(() -> "Nieprawidłowy kod QR".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(top() instanceof ScannerController && app.texts().contains("Zeskanuj kod QR"));

    // The preview started again: the next code it sees is read.
    showCamera("items_");
    // Reset so the wait needs a new toast from the second scan, not the one still recorded from
    // items_abc.
    ShadowToast.reset();
    app.waitFor(() -> "Nieprawidłowy kod QR".equals(ShadowToast.getTextOfLatestToast()));
    showCamera("category_10");
    // No tap is made here. The preview, still running after both refusals, reads category_10 by
    // itself and opens the list.
    app.waitFor(() -> top() instanceof NestedController);
  }
}
