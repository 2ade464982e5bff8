/*
 * Opens the notifications list from the home screen and checks its paging, its rows, and its
 * restore after the system ends the app. The @Before step clears the default Realm, starts the
 * app, waits until four coupon categories are stored, opens the list and waits for its first page.
 * row scrolls a position into view before returning its holder's view, because RecyclerView only
 * has holders for laid-out positions.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.Realm;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  private AppRunner app;
  private RecyclerView list;

  @Before
  public void start() throws Exception {
    // With Realm cleared first, the category count below can only reach four from this run's
    // download.
    Realm.getDefaultInstance().deleteAll();
    app = new AppRunner();
    app.start();
    // The test waits for the stored categories before opening the list, so the chip names and
    // colours checked later are already present.
    app.waitFor(() -> Realm.getDefaultInstance().where(CouponCategory.class).findAll().size() == 4);
    app.tap("Powiadomienia");
    app.waitFor(() -> app.activity().findViewById(R.id.notifications_list) != null);
    list = app.activity().findViewById(R.id.notifications_list);
    app.waitFor(() -> list.getAdapter().getItemCount() > 0);
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * The row at this position, scrolled into view.
   */
  private View row(int position) {
    // scrollToPosition takes effect on the next layout pass, so the holder is awaited rather than
    // read at once.
    list.scrollToPosition(position);
    app.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private ChipGroup chips(int position) {
    return row(position).findViewById(R.id.notifications_title);
  }

  @Test
  public void showsTheFirstPageAndLoadsTheNextOnScrolling() {
    assertEquals(6, list.getAdapter().getItemCount());
    assertTrue(app.texts().contains("Koncert na Rynku"));
    assertTrue(app.texts().contains("Data: 14.06.2024"));
    assertTrue(app.texts().contains("W sobotę o 19:00 zagra orkiestra dęta. Wstęp wolny."));
    ImageView photo = row(0).findViewById(R.id.packed);
    app.waitFor(() -> photo.getVisibility() == View.VISIBLE && photo.getDrawable() != null);
    Chip chip = (Chip) chips(1).getChildAt(1);
    assertEquals("Zakupy", chip.getText().toString());
    assertEquals(Color.parseColor("#f48fb1"), chip.getChipBackgroundColor().getDefaultColor());

    // A scroll far beyond the content reaches the end of the list, which should request the next
    // page.
    list.scrollBy(0, 100000);
    // The loading row while the second page comes.
    assertEquals(7, list.getAdapter().getItemCount());
    assertEquals(200, list.getAdapter().getItemViewType(6));
    // Six rows plus a second page of three make 9. The wait also needs position 8 to have view
    // type 100 instead of the loading row's 200.
    app.waitFor(() -> list.getAdapter().getItemCount() == 9 && list.getAdapter().getItemViewType(8) == 100);
    assertEquals("Promocja w sklepach", ((TextView) row(8).findViewById(R.id.parentPanel)).getText().toString());

    // The last page is in: scrolling to the end asks for no more.
    list.scrollToPosition(0);
    // Scrolling away and back to the end gives the list a new chance to ask for a page; the count
    // staying at 9 shows that none was requested.
    app.idle();
    list.scrollToPosition(8);
    app.idle();
    assertEquals(9, list.getAdapter().getItemCount());
  }

  @Test
  public void afterTheSystemEndsTheAppTheRowsComeBackAndPagingGoesOn() {
    // restore rebuilds the app as after the system ended it; the list comes back with the first
    // page's six rows.
    app.restore();
    list = app.activity().findViewById(R.id.notifications_list);
    assertEquals(6, list.getAdapter().getItemCount());
    list.scrollBy(0, 100000);
    app.waitFor(() -> list.getAdapter().getItemCount() == 9 && list.getAdapter().getItemViewType(8) == 100);

    // Without the server, the rows come back from the saved state alone.
    app.server.stop();
    app.restore();
    list = app.activity().findViewById(R.id.notifications_list);
    assertEquals(9, list.getAdapter().getItemCount());
  }

  @Test
  public void rowsSkipUnknownTagsAndShowNoChipsOrPhotoTheyDoNotHave() {
    // Tags 2 and 99: no category 99.
    assertEquals(1, chips(3).getChildCount());
    assertEquals("Kultura", ((Chip) chips(3).getChildAt(0)).getText().toString());
    // No tags at all.
    assertEquals(0, chips(5).getChildCount());
    // No picture: the photo stays out of the row.
    ImageView photo = row(2).findViewById(R.id.packed);
    // Twenty idle passes give any image load time to finish, so the GONE check comes after the
    // photo would have been shown.
    for (int i = 0; i < 20; i++) {
      app.idle();
    }
    assertEquals(View.GONE, photo.getVisibility());
  }
}
