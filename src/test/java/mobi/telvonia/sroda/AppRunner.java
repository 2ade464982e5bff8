/*
 * Wraps one Robolectric run of MainActivity against a StubApiServer serving stubs/data on a port
 * the system picks. The constructor publishes the server's URL as the app.api.url property, which
 * AppComponent.getApiUrl reads. Tests call start first, drive the screen with tap, type, moveTo,
 * background and restore, and call stop at the end. Almost every action ends with idle, which
 * moves the main looper's clock 50 ms, runs the views' computeScroll and repeats a set location
 * every second. waitFor loops idle until a condition holds.
 */
package mobi.telvonia.sroda;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonPrimitive;

import core.app.common.services.PlaybackService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mobi.telvonia.sroda.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubApiServer;

/**
 * Runs the app as a person would: the stub API server on a free loopback port, MainActivity
 * under Robolectric, the texts on screen, taps on a text.
 */
public class AppRunner {
  public final StubApiServer server;
  /**
   * Null until start and replaced by restore, so callers should go through activity() rather than
   * keep an old instance.
   */
  public ActivityController<MainActivity> controller;
  /**
   * Last reported GPS fix: null until moveTo, and re-sent by idle once it is a second old.
   */
  private Location here;

  public AppRunner() throws IOException {
    // Port 0 lets the system pick a free port.
    server = new StubApiServer(Paths.get("stubs/data"), 0);
    // Must be set before the activity starts, because AppComponent.getApiUrl reads this property
    // in place of the built-in address.
    System.setProperty("app.api.url", server.getUrl());
  }

  /**
   * Replaces one setting in the server's answers and returns this, so the call can chain onto the
   * constructor before start.
   */
  public AppRunner withSetting(String key, String value) {
    server.overrideSetting(key, new JsonPrimitive(value));
    return this;
  }

  /**
   * Starts MainActivity and waits until its home dashboard is in the container.
   */
  public MainActivity start() {
    // The app binds its PlaybackService: Robolectric hands it that service's own binder.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), Robolectric.setupService(PlaybackService.class).onBind(null));
    // A phone reads a clip's length from the file; Robolectric's MediaPlayer needs it given. Each
    // clip that the stub server serves counts as a minute.
    for (String folder : new String[] {"audio", "video"}) {
      // File.list returns null for a missing folder, so both stubs/data/audio and stubs/data/video
      // must exist.
      for (String name : new File("stubs/data", folder).list()) {
        // Keyed by the full URL the clip is served under, such as the server URL plus audio/ and
        // the file name; 60_000 ms is the length the seek bar test checks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + folder + "/" + name), new ShadowMediaPlayer.MediaInfo(60_000, 0));
      }
    }
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Returns only once the router has a root screen, so a test can tap the home screen right
    // away.
    waitFor(() -> activity().getRouter().hasRootController());
    return activity();
  }

  public MainActivity activity() {
    return controller.get();
  }

  /**
   * Runs the main looper, answers from the server included, until the condition holds (10 s at
   * most), then lets the screen settle.
   */
  public void waitFor(BooleanSupplier condition) {
    // A wall-clock deadline: each pass moves the looper's clock 50 ms but takes only about 20 ms
    // of real time plus work.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      idle();
      try {
        // The real sleep gives the stub server and other background threads time to answer;
        // idleFor alone moves only the looper's clock.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    idle();
    // Checked once more after the last idle, so a condition met only by that final pass still
    // passes.
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out waiting for the app");
    }
  }

  /**
   * Lets 50 ms pass, then draws a frame: the views' running scrolls (a drawer that opens or closes)
   * move on.
   */
  public void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    roots().forEach(AppRunner::computeScroll);
    // While a location is set, a fix one simulated second old or older is sent again; report
    // stamps the new fix with the current time, which starts the next second.
    if (here != null && SystemClock.elapsedRealtimeNanos() - here.getElapsedRealtimeNanos() >= 1_000_000_000L) {
      report(here.getLatitude(), here.getLongitude());
    }
  }

  /**
   * Calls computeScroll on the view and every descendant, depth first, each parent before its
   * children.
   */
  private static void computeScroll(View view) {
    view.computeScroll();
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      computeScroll(((ViewGroup) view).getChildAt(i));
    }
  }

  /**
   * The windows on screen, the topmost first: the dialogs that show, then the activity.
   */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        // Each showing dialog goes to the front, so the last one listed ends up first; dialogs no
        // longer showing are skipped.
        roots.add(0, dialog.getWindow().getDecorView());
      }
    }
    roots.add(activity().getWindow().getDecorView());
    return roots;
  }

  /**
   * The texts that the screen shows, in view order, its dialogs' first.
   */
  public List<String> texts() {
    List<String> texts = new ArrayList<>();
    roots().forEach(root -> collect(root, texts));
    return texts;
  }

  /**
   * Types the text into the screen's field (the focused one, else the first), in place of what it
   * held.
   */
  public void type(String text) {
    List<EditText> fields = shown(EditText.class);
    // orElse evaluates fields.get(0) even when a focused field exists, so the screen must show at
    // least one EditText or this throws.
    EditText field = fields.stream().filter(View::hasFocus).findFirst().orElse(fields.get(0));
    field.requestFocus();
    // setText replaces the whole content, and the field's text watchers run as they would for
    // typing.
    field.setText(text);
    idle();
  }

  /**
   * The views of this type that show, in the windows on screen.
   */
  private <T extends View> List<T> shown(Class<T> type) {
    List<T> found = new ArrayList<>();
    roots().forEach(root -> shown(root, type, found));
    return found;
  }

  private static <T extends View> void shown(View view, Class<T> type, List<T> found) {
    // A view that is not VISIBLE hides its whole subtree, so the walk stops there.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      shown(((ViewGroup) view).getChildAt(i), type, found);
    }
  }

  /**
   * Takes the device to this place, the app allowed to know it: after a walk of 6 s, its GPS
   * reports the place, and again each second while it stays.
   */
  public void moveTo(double latitude, double longitude) {
    // Both location permissions are granted before any fix, so the app's permission checks pass
    // when it arrives.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // Moves the looper's clock 6 s before the first fix, with no computeScroll and no repeated fix
    // in between.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    report(latitude, longitude);
    idle();
  }

  private void report(double latitude, double longitude) {
    here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(latitude);
    here.setLongitude(longitude);
    here.setAccuracy(5);
    here.setTime(System.currentTimeMillis());
    // This stamp is what idle compares with the clock when it decides to repeat the fix.
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    // Hands the fix to the listeners registered with the app's LocationManager.
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
  }

  /**
   * The texts of the screen and, scrolling its lists through, of all their rows, each once.
   */
  public List<String> allTexts() {
    List<String> texts = new ArrayList<>(texts());
    for (RecyclerView list : shown(RecyclerView.class)) {
      // Steps through every adapter position, one idle each, so a list of n rows costs n idles; a
      // list without an adapter is skipped.
      for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        idle();
        // Only texts not already collected are added, so a text repeated across rows appears once,
        // where it was first seen.
        texts().stream().filter(text -> !texts.contains(text)).forEach(texts::add);
      }
      // Each list is left back at its first row.
      list.scrollToPosition(0);
      idle();
    }
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are skipped, so blank labels and empty fields never appear.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /**
   * Taps the view that shows this text (or has it as its description), in the topmost window
   * that shows it: the row of a list, the box beside a label, or else its nearest clickable
   * ancestor.
   */
  public void tap(String text) {
    // Windows are searched topmost first and each tree depth first, so the first match wins when a
    // text shows twice.
    View view = find(text);
    // A list shows only the rows on screen: scroll the lists, as a person would, to find it.
    for (RecyclerView list : shown(RecyclerView.class)) {
      // Scrolling stops as soon as the view is found; a list scrolled through without a match is
      // left at its last row.
      for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        idle();
        view = find(text);
      }
    }
    if (view == null) {
      throw new AssertionError("no view shows " + text);
    }
    // Walks up to the first clickable view; a label in a non-clickable row of a ListView ends in
    // an item click on that row instead.
    while (!view.isClickable() && view.getParent() instanceof View) {
      View parent = (View) view.getParent();
      if (parent instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) parent;
        // Maps the row to its adapter position, so the item click reports the position and id a
        // real tap would.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        idle();
        return;
      }
      view = parent;
      // A label's check box stands beside it.
      for (int i = 0; !parent.isClickable() && parent instanceof ViewGroup && i < ((ViewGroup) parent).getChildCount(); i++) {
        // The last CompoundButton child wins when there are several; when the parent is clickable
        // itself, it stays the target.
        if (((ViewGroup) parent).getChildAt(i) instanceof CompoundButton) {
          view = ((ViewGroup) parent).getChildAt(i);
        }
      }
    }
    // performClick calls the click listener directly; no touch events are dispatched.
    view.performClick();
    idle();
  }

  private View find(String text) {
    for (View root : roots()) {
      View found = find(root, text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    // contentEquals compares the whole text exactly, case and spaces included, so a partial match
    // is not found.
    boolean shows = view instanceof TextView && text.contentEquals(((TextView) view).getText());
    // A view also matches on its content description, so an icon that has one can be tapped by
    // that text.
    if (shows || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Sends the app to the background and brings it back, as the home button and the recent apps
   * list do: its screen is detached and attached again, its views kept.
   */
  public void background() {
    // The same activity instance goes through pause, stop, restart and resume; nothing is
    // destroyed or recreated.
    controller.pause().stop().restart().resume();
    idle();
  }

  /**
   * Lets the system end the app's process in the background and start it again from the state
   * that its activity saved, as it does when it needs the memory.
   */
  public void restore() {
    Bundle saved = new Bundle();
    // State is saved after stop and before destroy; the new controller is set up from that bundle,
    // so activity() returns the new instance afterwards.
    controller.pause().stop().saveInstanceState(saved).destroy();
    controller = Robolectric.buildActivity(MainActivity.class).setup(saved);
    idle();
  }

  /**
   * Ends the app as its process would end: its image loads too, so that none answers into the
   * next run.
   */
  public void stop() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    // Runs even when start was never called, after the activity is destroyed and before the server
    // stops.
    Glide.tearDown();
    server.stop();
  }

  /**
   * The home grid shows the tiles that fit the screen: scrolls it to its last tile.
   */
  public void scrollHomeToEnd() {
    // Takes the first RecyclerView, depth first from the activity's decor view; dialogs are not
    // searched, and if none is found the next line throws.
    RecyclerView home = firstList(activity().getWindow().getDecorView());
    home.scrollToPosition(home.getAdapter().getItemCount() - 1);
    idle();
  }

  private static RecyclerView firstList(View view) {
    // Unlike shown, this walk does not skip hidden views.
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
