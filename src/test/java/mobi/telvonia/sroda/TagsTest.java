/*
 * Checks the notification topics screen. The test reaches into the server's live subscription set
 * for this device's token to preset one category, then watches that set change as chips are
 * tapped. Categories are stored in Realm when the app starts, but the chips come only from the
 * server's answer, as the second test shows by stopping the server first.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ImageView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagsTest {
  private AppRunner app;

  @Before
  public void start() throws Exception {
    Realm.getDefaultInstance().deleteAll();
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  private List<Chip> chips() {
    ChipGroup group = app.activity().findViewById(R.id.textView3);
    List<Chip> chips = new ArrayList<>();
    // A missing group yields an empty list rather than a failure, which the second test relies on.
    for (int i = 0; group != null && i < group.getChildCount(); i++) {
      chips.add((Chip) group.getChildAt(i));
    }
    return chips;
  }

  @Test
  public void tagsScreenChecksTheSubscribedCategoriesAndATapChangesTheSubscription() {
    MainActivity activity = app.start();
    Set<Integer> subscribed = app.server.subscriptions(DeviceIdentity.getInstance(activity).getToken(activity));
    // Category 2 is subscribed before the screen opens. It is the one expected to be checked, the
    // chip labelled Kultura.
    subscribed.add(2);
    // The app stores the categories when it starts.
    app.waitFor(() -> Realm.getDefaultInstance().where(CouponCategory.class).findAll().size() == 4);

    app.tap("Tematy");
    app.waitFor(() -> chips().size() == 4);
    List<String> names = new ArrayList<>();
    for (Chip chip : chips()) {
      names.add(chip.getText().toString());
      // The chip's text serves as the assertion message, so a failure names the chip.
      assertEquals(chip.getText().toString(), chip.getText().equals("Kultura"), chip.isChecked());
    }
    assertEquals(Arrays.asList("Gastronomia", "Kultura", "Sport", "Zakupy"), names);
    assertTrue(app.texts().containsAll(Arrays.asList("Tematy powiadomień", "Gotowe")));
    // The header picture is the coupons (type 12) item's.
    app.waitFor(() -> ((ImageView) activity.findViewById(R.id.aligned)).getDrawable() != null);

    app.tap("Gastronomia");
    // Tapping the unchecked chip subscribes category 1 (Gastronomia), and its background becomes
    // #ffcc80.
    app.waitFor(() -> subscribed.contains(1));
    assertTrue(chips().get(0).isChecked());
    assertEquals(Color.parseColor("#ffcc80"), chips().get(0).getChipBackgroundColor().getDefaultColor());

    app.tap("Kultura");
    // Tapping the checked chip unsubscribes category 2 and turns it white, leaving only category
    // 1.
    app.waitFor(() -> !subscribed.contains(2));
    assertFalse(chips().get(1).isChecked());
    assertEquals(Color.WHITE, chips().get(1).getChipBackgroundColor().getDefaultColor());
    assertEquals(1, subscribed.size());

    app.tap("Gotowe");
    // "Gotowe" pops the screen, leaving home as the only entry.
    app.waitFor(() -> activity.getRouter().getBackstackSize() == 1);
  }

  @Test
  public void withoutAnAnswerFromTheServerNoChipIsShown() {
    app.start();
    app.waitFor(() -> Realm.getDefaultInstance().where(CouponCategory.class).findAll().size() == 4);
    app.server.stop();

    app.tap("Tematy");
    app.waitFor(() -> app.texts().contains("Tematy powiadomień"));
    // Twenty idle rounds give a late answer time to arrive before asserting that no chips were
    // drawn.
    for (int i = 0; i < 20; i++) {
      app.idle();
    }
    assertTrue(chips().isEmpty());
  }
}
