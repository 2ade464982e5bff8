package mobi.telvonia.sroda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (README): prints the home screen's texts (its lists scrolled through),
 * one per line, then taps the
 * texts given in -Dtaps (comma-separated) in turn and prints each screen that opens. -Dlayout
 * picks the stub server's layout id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void run() throws Exception {
    AppRunner app = new AppRunner();
    if (!System.getProperty("layout", "").isEmpty()) {
      app.withSetting("layout", System.getProperty("layout"));
    }
    try {
      app.start();
      print("home", app);
      for (String text : System.getProperty("taps", "").split(",")) {
        if (!text.isEmpty()) {
          app.tap(text);
          print("after tapping " + text, app);
        }
      }
    } finally {
      app.stop();
    }
  }

  private static void print(String title, AppRunner app) {
    System.out.println("== " + title);
    app.allTexts().forEach(System.out::println);
  }
}
