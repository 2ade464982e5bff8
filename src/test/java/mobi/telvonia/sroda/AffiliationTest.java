/*
 * Drives the partner code screen end to end through AppRunner and the stub server. Each test opens
 * the screen from the home screen, types a code, taps the check button, then reads the texts on
 * screen and the latest toast. A fresh AppRunner per test instance is stopped after each test, so
 * no server or activity carries over.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import city.qrtag.kleszczewo.R;

import java.util.Arrays;

import mobi.telvonia.sroda.controllers.affiliation.AffiliationController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AffiliationTest {
  private final AppRunner app;

  public AffiliationTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  private void enter(String code) {
    app.type(code);
    app.tap("Sprawdź");
  }

  private void openAffiliation() {
    app.start();
    app.tap("Kod partnera");
    app.waitFor(() -> app.texts().contains("Sprawdź"));
    // Backstack index 1 is the screen pushed on top of the home root, so this checks that the tap
    // opened the partner code screen.
    assertTrue(app.activity().getRouter().getBackstack().get(1).controller() instanceof AffiliationController);
  }

  @Test
  public void goodCodeShowsItsPartnerAndCoupon() {
    openAffiliation();
    assertFalse(app.texts().contains("Pokaż kod przy kasie partnera"));

    enter("SRODA2030");
    app.waitFor(() -> app.texts().contains("Bilet do muzeum"));
    assertTrue(app.texts().containsAll(Arrays.asList("Hotel Pod Lipami", "10 zł", "4006381333931", "Pokaż kod przy kasie partnera")));
    // coupon_divider holds the generated barcode; the cast throws if the drawable is not a
    // BitmapDrawable.
    ImageView ean = app.activity().findViewById(R.id.coupon_divider);
    assertNotNull(((BitmapDrawable) ean.getDrawable()).getBitmap());
  }

  @Test
  public void emptyAndWrongCodesAreRefused() {
    openAffiliation();

    // Two spaces count as empty, and the toast is checked at once, without waitFor.
    enter("  ");
    assertEquals("Wpisz kod", ShadowToast.getTextOfLatestToast());

    enter("SRODA2030");
    app.waitFor(() -> app.texts().contains("Hotel Pod Lipami"));
    // A wrong code hides what an earlier good one showed.
    enter("NIEMA");
    app.waitFor(() -> "Nieprawidłowy kod".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(app.texts().contains("Hotel Pod Lipami"));
  }
}
