/*
 * Robolectric tests that start the app through AppRunner, tap a home tile by its text and check
 * the controller on top of the router's backstack. top reads the last backstack entry afresh on
 * each call, and open returns it once the condition given to waitFor finds it both of the wanted
 * class and attached, so callers may cast it and read its views at once. photoWithCaption finds a
 * gallery picture by its caption, and touch feeds raw multi-finger touches to a view, below the
 * app's own gesture handling.
 */
package mobi.telvonia.sroda.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.github.chrisbanes.photoview.PhotoView;

import core.app.base.events.StopPlaybackEvent;

import java.util.Arrays;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.controllers.ControllerVPMP4;
import mobi.telvonia.sroda.AppRunner;
import mobi.telvonia.sroda.activities.main.AudioPlayer;
import mobi.telvonia.sroda.controllers.gallery.GalleryController;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start section's article, audio and video pages, gallery, search and social media screens,
 * each opened from its home tile (on a tall screen, where the home grid lays out every tile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MediaPagesTest {
  private final AppRunner app;

  public MediaPagesTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    // audioPagePlaysAndPausesTheItemsAudio turns background playback on through a static setter,
    // so it is turned off here before the next test.
    ThemeUtils.setBackgroundPlayback(false);
    app.stop();
  }

  private Controller top() {
    // With an empty backstack, get(-1) throws IndexOutOfBoundsException.
    List<RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  private Controller open(String tile, Class<?> screen) {
    app.start();
    app.tap(tile);
    // Both checks matter, because a controller of the right class can be on top before its view is
    // attached.
    app.waitFor(() -> screen.isInstance(top()) && top().isAttached());
    return top();
  }

  /**
   * Searches depth-first. At each group, findViewById gives the first label with that id anywhere
   * below it. If that label matches, the first R.id.gone view below the same group is returned;
   * otherwise each child is tried. With pages captioned 'Rynek od strony ratusza' and then 'Ratusz
   * z XIX wieku', the pager's first label is page 0's and fails, page 0 fails again, and page 1
   * matches and yields its own picture. Gives null when nothing matches.
   */
  private static PhotoView photoWithCaption(View view, String caption) {
    if (view instanceof ViewGroup) {
      TextView text = view.findViewById(R.id.glide_custom_view_target_tag);
      if (text != null && caption.contentEquals(text.getText()) && text.isShown()) {
        return view.findViewById(R.id.gone);
      }
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        PhotoView found = photoWithCaption(((ViewGroup) view).getChildAt(i), caption);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Builds one MotionEvent with a pointer for each x value, all at y 100, and dispatches it to the
   * view. Pointer ids equal their index, so in an ACTION_POINTER_DOWN for index 1 the second x is
   * the finger that went down.
   */
  private static void touch(View view, int action, float... xs) {
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
    for (int i = 0; i < xs.length; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xs[i];
      coords[i].y = 100;
    }
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  @Test
  public void articleTileShowsTitleTextAndMediaPages() {
    ControllerSubpage page = (ControllerSubpage) open("Aktualności", ControllerSubpage.class);
    app.waitFor(() -> app.texts().contains("Ratusz"));
    assertTrue(app.texts().containsAll(Arrays.asList("Witamy w Środzie", "Ratusz", "Fara")));
    assertEquals("Miasto nad Moskawą z rynkiem i ratuszem.", page.description.getText().toString().trim());
    // One page per media item, then the article's own picture.
    assertEquals(3, page.customViewPager.getAdapter().getCount());
  }

  @Test
  public void audioPagePlaysAndPausesTheItemsAudio() {
    open("Posłuchaj", ControllerVPMP3.class);
    AudioPlayer player = app.activity().getAudioPlayer();
    // The same 'Odtwórz' button toggles playback. The first tap starts it, which the test waits
    // for; the second pauses it, which is asserted at once.
    app.tap("Odtwórz");
    app.waitFor(player::isPlaying);
    app.tap("Odtwórz");
    assertFalse(player.isPlaying());

    // The stop event pauses it.
    app.tap("Odtwórz");
    app.waitFor(player::isPlaying);
    EventBus.getDefault().post(new StopPlaybackEvent());
    assertFalse(player.isPlaying());

    // Leaving the page pauses it, unless it plays in the background.
    app.tap("Odtwórz");
    app.waitFor(player::isPlaying);
    app.activity().onBackPressed();
    app.idle();
    assertFalse(player.isPlaying());

    // The page is reopened through the tile with its own wait condition rather than open(), which
    // would call app.start() again in the middle of the test.
    app.tap("Posłuchaj");
    app.waitFor(() -> top() instanceof ControllerVPMP3 && top().isAttached());
    app.tap("Odtwórz");
    app.waitFor(player::isPlaying);
    // The flag is set after playback has started and before leaving, so only the back press
    // decides whether the audio stops.
    ThemeUtils.setBackgroundPlayback(true);
    app.activity().onBackPressed();
    app.idle();
    assertTrue(player.isPlaying());

    // Back on the page, a tap pauses the background audio and ends background mode.
    app.tap("Posłuchaj");
    app.waitFor(() -> top() instanceof ControllerVPMP3 && top().isAttached());
    app.tap("Odtwórz");
    assertFalse(player.isPlaying());
    assertFalse(ThemeUtils.isBackgroundPlayback());

    // Another audio plays: a tap pauses it, the next one plays the page's own.
    ThemeUtils.playAudio(app.server.getUrl() + "audio/route2.mp3", app.activity());
    app.waitFor(player::isPlaying);
    app.tap("Odtwórz");
    assertFalse(player.isPlaying());
    app.tap("Odtwórz");
    app.waitFor(player::isPlaying);
  }

  @Test
  public void videoPageOpensTheItemsVideoAndPlaysIt() {
    open("Film", ControllerVPMP4.class);
    VideoView video = top().getView().findViewById(R.id.vp_mp4_video);
    assertEquals(app.server.getUrl() + "video/rynek.mp4", shadowOf(video).getVideoURIString());
    app.tap("Odtwórz");
    assertTrue(video.isPlaying());
  }

  @Test
  public void galleryPagesThroughThePicturesAndZoomsOneWithItsCaption() {
    open("Galeria", GalleryController.class);
    ViewPager pager = top().getView().findViewById(R.id.gallery_item_zoom);
    // Three of the five media items are pictures.
    assertEquals(3, pager.getAdapter().getCount());
    app.waitFor(() -> app.texts().contains("Rynek od strony ratusza"));
    pager.setCurrentItem(1);
    app.waitFor(() -> photoWithCaption(pager, "Ratusz z XIX wieku") != null);

    PhotoView photo = photoWithCaption(pager, "Ratusz z XIX wieku");
    // This is a pinch. The fingers start 200 px apart (x 60 and 260) and spread to 240 and then
    // 300 px about a focus near x 160. Even if ScaleGestureDetector spends the first move on
    // starting its gesture, the last move alone gives 300 / 240 = 1.25, above the asserted 1.2.
    touch(photo, MotionEvent.ACTION_DOWN, 60);
    // The pointer index 1 is shifted into the action's index bits, which marks the second pointer
    // as the one going down.
    touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260);
    touch(photo, MotionEvent.ACTION_MOVE, 40, 280);
    touch(photo, MotionEvent.ACTION_MOVE, 10, 310);
    assertTrue(photo.getScale() > 1.2f);

    app.tap("Zamknij");
    app.waitFor(() -> !(top() instanceof GalleryController));
  }

  @Test
  public void galleryStaysOnItsPictureWhenTheAppComesBack() {
    open("Galeria", GalleryController.class);
    app.waitFor(() -> app.texts().contains("Rynek od strony ratusza"));
    ((ViewPager) top().getView().findViewById(R.id.gallery_item_zoom)).setCurrentItem(2);
    // The pager is looked up again after the app comes back, so the check reads the view the
    // controller shows then, not the one held before.
    app.background();
    assertEquals(2, ((ViewPager) top().getView().findViewById(R.id.gallery_item_zoom)).getCurrentItem());
  }

  @Test
  public void searchShowsTheClearIconWhileThereIsTextAndTheIconClearsIt() {
    ControllerSearch search = (ControllerSearch) open("Szukaj", ControllerSearch.class);
    EditText field = search.editText;
    // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear icon sits. It is
    // absent while the field is empty.
    assertNull(field.getCompoundDrawables()[2]);
    field.setText("ratusz");
    assertNotNull(field.getCompoundDrawables()[2]);
    assertEquals("ratusz", search.query);

    touch(field, MotionEvent.ACTION_DOWN, field.getRight() - 2);
    touch(field, MotionEvent.ACTION_UP, field.getRight() - 2);
    assertEquals("", field.getText().toString());
    assertNull(field.getCompoundDrawables()[2]);
    assertEquals("", search.query);

    app.tap("Wstecz");
    app.waitFor(() -> !(top() instanceof ControllerSearch));
    assertTrue(app.activity().findViewById(R.id.main_toolbar).isShown());
  }

  @Test
  public void socialMediaShowsItsTilesAndATapOpensTheLink() {
    open("Społeczność", ControllerSocialMedia.class);
    for (int tile : new int[]{R.id.menu_item_10_text, R.id.menu_item_5, R.id.menu_item_3, R.id.menu_item_6, R.id.menu_item_7, R.id.menu_item_4}) {
      assertTrue(top().getView().findViewById(tile).isShown());
    }
    assertTrue(app.texts().contains("Media społecznościowe"));
    app.tap("Media społecznościowe");
    // Robolectric records the activities started from this one, and the tap must have started a
    // view intent for the social link. With no started activity this gives null, and the next line
    // throws.
    Intent intent = shadowOf(app.activity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.org/sroda", intent.getDataString());
  }
}
