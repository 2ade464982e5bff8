package mobi.telvonia.sroda;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;

import core.app.common.services.PlaybackService;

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

import stubserver.StubApiServer;

/**
 * Runs the app as a person would: the stub API server on a free loopback port, MainActivity
 * under Robolectric, the texts on screen, taps on a text.
 */
public class AppRunner {
  public final StubApiServer server;
  public ActivityController<MainActivity> controller;

  public AppRunner() throws IOException {
    server = new StubApiServer(Paths.get("stubs/data"), 0);
    System.setProperty("app.api.url", server.getUrl());
  }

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
    controller = Robolectric.buildActivity(MainActivity.class).setup();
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
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    idle();
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out waiting for the app");
    }
  }

  public void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /**
   * The texts that the screen shows, in view order.
   */
  public List<String> texts() {
    List<String> texts = new ArrayList<>();
    collect(activity().getWindow().getDecorView(), texts);
    return texts;
  }

  /**
   * The texts of the screen and, scrolling its lists through, of all their rows, each once.
   */
  public List<String> allTexts() {
    List<String> texts = new ArrayList<>(texts());
    List<RecyclerView> lists = new ArrayList<>();
    lists(activity().getWindow().getDecorView(), lists);
    for (RecyclerView list : lists) {
      for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        idle();
        texts().stream().filter(text -> !texts.contains(text)).forEach(texts::add);
      }
      list.scrollToPosition(0);
      idle();
    }
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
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
   * Taps the view that shows this text (or has it as its description), through its nearest
   * clickable ancestor.
   */
  public void tap(String text) {
    View view = find(activity().getWindow().getDecorView(), text);
    // A list shows only the rows on screen: scroll the lists, as a person would, to find it.
    List<RecyclerView> lists = new ArrayList<>();
    lists(activity().getWindow().getDecorView(), lists);
    for (RecyclerView list : lists) {
      for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        idle();
        view = find(activity().getWindow().getDecorView(), text);
      }
    }
    if (view == null) {
      throw new AssertionError("no view shows " + text);
    }
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    idle();
  }

  private static void lists(View view, List<RecyclerView> lists) {
    if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
      lists.add((RecyclerView) view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      lists(((ViewGroup) view).getChildAt(i), lists);
    }
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    boolean shows = view instanceof TextView && text.contentEquals(((TextView) view).getText());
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

  public void stop() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    server.stop();
  }

  /**
   * The home grid shows the tiles that fit the screen: scrolls it to its last tile.
   */
  public void scrollHomeToEnd() {
    RecyclerView home = firstList(activity().getWindow().getDecorView());
    home.scrollToPosition(home.getAdapter().getItemCount() - 1);
    idle();
  }

  private static RecyclerView firstList(View view) {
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
