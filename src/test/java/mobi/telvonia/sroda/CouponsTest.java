/*
 * Tests the coupon list and details screens against the stub server through AppRunner, starting
 * each test from an empty Realm and an empty coupon cache. top reads the controller on top of the
 * Conductor backstack, barcode takes the bitmap the details show, and hasBars looks for the
 * settings' main color along its middle row. The tests cover grouping by category, revealing a
 * code with its EAN-13 or EAN-8 barcode, and which coupons stay cached.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.details.CouponDetailsController;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.app.core.di.AppComponent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CouponsTest {
  private final AppRunner app;

  public CouponsTest() throws Exception {
    app = new AppRunner();
  }

  @Before
  public void clearStores() {
    // Both stores outlive a single AppRunner, so each test empties them before the app starts.
    Realm.getDefaultInstance().deleteAll();
    DeviceIdentity.getInstance(RuntimeEnvironment.getApplication()).getCouponCache().clear();
  }

  @After
  public void stop() {
    app.stop();
  }

  private Controller top() {
    // The last backstack entry is the screen on top; an empty backstack makes this throw.
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  private void openCoupon(String title) {
    app.start();
    app.tap("Kupony");
    app.waitFor(() -> app.texts().contains(title));
    app.tap(title);
    // Both must hold at once: the details are on top and show the reveal button.
    app.waitFor(() -> top() instanceof CouponDetailsController && app.texts().contains("Odkryj kod"));
  }

  /** The code's barcode, as the details show it. */
  private Bitmap barcode() {
    // Looked up in the top controller's own view, not in the whole activity.
    ImageView ean = top().getView().findViewById(R.id.coupon_divider);
    assertEquals(View.VISIBLE, ean.getVisibility());
    // Throws ClassCastException if the image holds another kind of drawable.
    return ((BitmapDrawable) ean.getDrawable()).getBitmap();
  }

  private static boolean hasBars(Bitmap bitmap, int barColor) {
    for (int x = 0; x < bitmap.getWidth(); x++) {
      // Samples only the middle row, one pixel per column; a single pixel of exactly the bar color
      // is enough.
      if (bitmap.getPixel(x, bitmap.getHeight() / 2) == barColor) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void homeTileListsTheCouponsByCategoryAndOpensOne() {
    app.start();
    app.tap("Kupony");
    // Waits for a coupon of the second category before reading the list.
    app.waitFor(() -> app.texts().contains("Bilet do muzeum"));

    List<String> texts = app.texts();
    // Each category with coupons heads its own; a category without coupons is left out.
    assertTrue(texts.indexOf("Gastronomia") < texts.indexOf("Kawa w Ratuszowej"));
    assertTrue(texts.indexOf("Kawa w Ratuszowej") < texts.indexOf("Obiad w Karczmie Średzkiej"));
    assertTrue(texts.indexOf("Obiad w Karczmie Średzkiej") < texts.indexOf("Kultura"));
    assertTrue(texts.indexOf("Kultura") < texts.indexOf("Bilet do muzeum"));
    assertFalse(texts.contains("Sport"));
    // An amount "15.00" shows its whole part before the label; "0" shows the label alone.
    assertTrue(texts.containsAll(Arrays.asList("15 %", "Druga kawa gratis", "Ważny do 30.06.2030")));
    // The categories are kept for the tags and notifications.
    assertEquals(4, Realm.getDefaultInstance().where(CouponCategory.class).findAll().size());

    app.tap("Obiad w Karczmie Średzkiej");
    app.waitFor(() -> top() instanceof CouponDetailsController && app.texts().contains("Odkryj kod"));
    texts = app.texts();
    assertTrue(texts.containsAll(Arrays.asList("Obiad w Karczmie Średzkiej", "15 %", "Ważny do 30.06.2030")));
    assertTrue(texts.stream().anyMatch(t -> t.startsWith("Rabat na obiad dnia.")));
    // The code stays hidden until the reveal button is tapped.
    assertFalse(texts.contains("96385074"));
  }

  @Test
  public void discoverShowsTheCodeWithItsBarcodeAndKeepsIt() {
    openCoupon("Kawa w Ratuszowej");

    app.tap("Odkryj kod");
    app.waitFor(() -> app.texts().contains("5901234123457"));
    Bitmap ean13 = barcode();
    // The barcode bitmap is 800 by 120 pixels.
    assertEquals(800, ean13.getWidth());
    assertEquals(120, ean13.getHeight());
    // The bars are drawn in the settings' main color.
    assertTrue(hasBars(ean13, AppComponent.getInstance().getSettings().getMainColor()));
    assertFalse(app.texts().contains("Odkryj kod"));

    // A reusable coupon is cached: opened again, it shows its code at once.
    app.activity().onBackPressed();
    // Waits until the list shows again and the code text has left the screen.
    app.waitFor(() -> app.texts().contains("Gastronomia") && !app.texts().contains("5901234123457"));
    // The shared-element change back leaves the row's views in their order.
    assertTrue(app.texts().indexOf("Kawa w Ratuszowej") < app.texts().indexOf("Druga kawa gratis"));
    app.tap("Kawa w Ratuszowej");
    // No tap on the reveal button this time: the code has to come from the cache.
    app.waitFor(() -> top() instanceof CouponDetailsController && app.texts().contains("5901234123457"));
  }

  @Test
  public void singleUseCouponShowsAnEan8CodeButIsNotCached() {
    openCoupon("Obiad w Karczmie Średzkiej");

    app.tap("Odkryj kod");
    app.waitFor(() -> app.texts().contains("96385074"));
    assertTrue(hasBars(barcode(), AppComponent.getInstance().getSettings().getMainColor()));
    // The cache is keyed by coupon id, here 102.
    assertFalse(DeviceIdentity.getInstance(app.activity()).getCouponCache().containsKey(102));
  }
}
