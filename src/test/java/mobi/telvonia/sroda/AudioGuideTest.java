/*
 * Checks the home screen's audio guide through AppRunner and the stub server. A route chosen in
 * the drawer fills the audio bar and the next box, the PlaybackService plays and seeks, and
 * MainPresenter tracks which points of a route are still pending. Drawer, bar and box are read by
 * view id, and the last test drives the presenter directly. Each test starts a fresh app and stops
 * it afterwards.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import city.qrtag.kleszczewo.R;

import core.app.common.model.Item;
import core.app.common.services.PlaybackService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.activities.main.MainPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The routes drawer, the audio bar and the guided visit's "next" box of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioGuideTest {
  /**
   * Built with the ids and titles the screen shows for the Old Town route's points, for calling
   * the presenter directly.
   */
  private static final Item TOWN_HALL = new Item(11, "Ratusz");
  private static final Item CHURCH = new Item(12, "Kościół farny");
  private static final Item PILLORY = new Item(13, "Pręgierz");

  private final AppRunner app;
  private MainActivity activity;

  public AudioGuideTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  private List<String> drawerRows() {
    // The drawer's ListView; only rows that have a child view are read.
    ListView list = activity.findViewById(R.id.route_start_btn);
    List<String> rows = new ArrayList<>();
    // Each child is cast to TextView, so every drawer row must be a plain TextView.
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(((TextView) list.getChildAt(i)).getText().toString());
    }
    return rows;
  }

  /**
   * Opens the routes drawer and taps the row of this route.
   */
  private void chooseRoute(String title) {
    app.tap("Trasy audio");
    app.waitFor(() -> drawerRows().contains(title));
    app.tap(title);
  }

  private boolean visible(int id) {
    // Checks only the view's own visibility, not that of its parents.
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private void assertNextBox(String title, String remaining) {
    // blocking is the next box, bottomContainer holds the next point's title and bottom the number
    // of points left.
    assertTrue(visible(R.id.blocking));
    assertEquals(title, ((TextView) activity.findViewById(R.id.bottomContainer)).getText().toString());
    assertEquals(remaining, ((TextView) activity.findViewById(R.id.bottom)).getText().toString());
  }

  @Test
  public void theDrawerListsTheServersRoutesAndARowShowsItsRoute() {
    activity = app.start();
    assertFalse(visible(R.id.audio_play_btn));

    chooseRoute("Szlak parkowy");

    assertEquals(Arrays.asList("Trasa po Starym Mieście", "Szlak parkowy"), drawerRows());
    assertTrue(visible(R.id.audio_play_btn));
    assertEquals("Szlak parkowy", ((TextView) activity.findViewById(R.id.autoCompleteToStart)).getText().toString());
    assertEquals("Szlak parkowy", activity.getTitle().toString());
    // The park route starts with its first point pending and two points left.
    assertNextBox("Brama parku", "2");

    app.tap("Ukryj");
    assertFalse(visible(R.id.audio_play_btn));
  }

  @Test
  public void playMovesTheSeekBarEachSecondAndTheBarSeeks() {
    activity = app.start();
    chooseRoute("Trasa po Starym Mieście");
    PlaybackService service = activity.getPlaybackService();
    SeekBar seekBar = activity.findViewById(R.id.autoCompleteToEnd);

    app.tap("Odtwórz");
    assertTrue(service.isPlaying());
    // Progress moves only as waitFor's idles advance the looper's clock.
    app.waitFor(() -> seekBar.getProgress() > 0);
    int first = seekBar.getProgress();
    // A second, larger value shows the updates repeat rather than run once.
    app.waitFor(() -> seekBar.getProgress() > first);
    // The maximum equals the 60_000 ms length AppRunner registers for every stub clip.
    assertEquals(60_000, seekBar.getMax());
    // Elapsed time reads 0:0 and one digit, so under ten seconds in.
    assertTrue(((TextView) activity.findViewById(R.id.auto)).getText().toString().matches("0:0\\d"));

    // A touch at three quarters of the bar seeks there.
    float x = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 0.75f;
    long now = SystemClock.uptimeMillis();
    // A down and an up at the same point and time make a tap that moves the bar's progress to x.
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0));
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));
    // Read before idle, so this is the bar's own value from the touch, before any playback update.
    int target = seekBar.getProgress();
    app.idle();
    // Beyond 40_000 of 60_000 ms, which leaves room for padding and rounding around the
    // three-quarter mark.
    assertTrue(target > 40_000);
    // After one 50 ms idle, the service sits at the target and less than a second past it.
    assertTrue(service.getPosition() >= target && service.getPosition() < target + 1_000);

    // Pressing again stops; choosing a route while playing stops it too.
    app.tap("Odtwórz");
    assertFalse(service.isPlaying());
    app.tap("Odtwórz");
    assertTrue(service.isPlaying());
    chooseRoute("Szlak parkowy");
    assertFalse(service.isPlaying());
    // A route change also stops the presenter's running state, not only the service.
    assertFalse(activity.getPresenter().isRunning());
  }

  @Test
  public void theNextBoxShowsEachPendingPointThenTheEmptyState() {
    activity = app.start();
    chooseRoute("Trasa po Starym Mieście");

    // Three points are pending at the start; tapping the title in the box marks that point visited
    // and shows the next one.
    assertNextBox("Ratusz", "3");
    app.tap("Ratusz");
    assertNextBox("Kościół farny", "2");
    app.tap("Kościół farny");
    assertNextBox("Pręgierz", "1");
    app.tap("Pręgierz");
    assertFalse(visible(R.id.blocking));
  }

  @Test
  public void inOrderSelectionsWaitForTheLastPointOrAReset() {
    activity = app.start();
    chooseRoute("Trasa po Starym Mieście");
    MainPresenter presenter = activity.getPresenter();

    // The two-argument calls with false are the in-order selections; the one-argument calls below
    // are the out-of-order ones.
    presenter.selectItem(TOWN_HALL, false);
    assertNextBox("Kościół farny", "2");
    // Refused: in order again while two are pending.
    presenter.selectItem(CHURCH, false);
    assertNextBox("Kościół farny", "2");
    // Out of order is taken; a point already visited is ignored.
    presenter.selectItem(PILLORY);
    presenter.selectItem(TOWN_HALL);
    assertNextBox("Kościół farny", "1");
    // countRemaining agrees with the box: only the church is left.
    assertEquals(1, presenter.countRemaining());
    // With one point left, in order is taken again.
    presenter.selectItem(CHURCH, false);
    // Selecting the last pending point hides the next box.
    assertFalse(visible(R.id.blocking));

    // A reset forgets the visited points and lets an in-order selection through.
    presenter.reset();
    // After the reset, the items are given again and all three are pending once more.
    presenter.setItems(Arrays.asList(TOWN_HALL, CHURCH, PILLORY));
    assertNextBox("Ratusz", "3");
    presenter.selectItem(TOWN_HALL, false);
    assertNextBox("Kościół farny", "2");
  }
}
