/*
 * Runs as a Robolectric test so the app can be driven from the command line. After each entry,
 * look lets the app settle and print dumps the screen. The finally block stops the runner even
 * when an entry throws.
 */
package mobi.telvonia.sroda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start command (README): prints the home screen's texts (its lists scrolled through),
 * one per line, then takes the entries given in -Dtaps (comma-separated) in turn and prints each
 * screen that follows: a text to tap, "type:TEXT" to type into the screen's field, or
 * "at:LATITUDE LONGITUDE" to take the device there, "app:background" to send the app to the
 * background and back, or "app:restore" to have the system end it there and start it again.
 * -Dlayout picks the stub server's layout id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /**
   * How many toasts have already been printed. print compares it with the shadow's count, so each
   * new toast is reported once.
   */
  private int toasts;

  @Test
  public void run() throws Exception {
    AppRunner app = new AppRunner();
    if (!System.getProperty("layout", "").isEmpty()) {
      app.withSetting("layout", System.getProperty("layout"));
    }
    try {
      app.start();
      print("home", app);
      // Splitting on commas means a label that contains a comma cannot be tapped. Empty entries,
      // such as those from an unset property, are skipped.
      for (String entry : System.getProperty("taps", "").split(",")) {
        if (entry.isEmpty()) {
          continue;
        } else if (entry.startsWith("type:")) {
          app.type(entry.substring(5));
        } else if (entry.equals("app:background")) {
          app.background();
        } else if (entry.equals("app:restore")) {
          app.restore();
        } else if (entry.startsWith("at:")) {
          // "at: 52.23 17.28" trims to "52.23 17.28" and splits on whitespace into latitude, then
          // longitude.
          String[] place = entry.substring(3).trim().split("\\s+");
          app.moveTo(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
        } else {
          app.tap(entry);
        }
        look(app);
        print("after " + entry, app);
      }
    } finally {
      app.stop();
    }
  }

  /**
   * A second's look at the screen: its changes run and the server's answers come in.
   */
  private static void look(AppRunner app) throws InterruptedException {
    // Twenty idle rounds with 20 ms sleeps between them, so the server's threads can answer
    // between rounds.
    for (int i = 0; i < 20; i++) {
      app.idle();
      Thread.sleep(20);
    }
  }

  private void print(String title, AppRunner app) {
    System.out.println("== " + title);
    app.allTexts().forEach(System.out::println);
    // Only the latest toast text is printed, so two toasts raised in one step show as one.
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
  }
}
