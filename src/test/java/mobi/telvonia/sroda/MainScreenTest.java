/*
 * Checks how MainActivity picks its home layout controller from the layout id and the number of
 * items. With the stub server's default settings the root is LayoutAController, and six items
 * switch it to LayoutALessController. createLayoutController is also called directly while
 * settings are swapped in AppComponent.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.activities.main.MainPresenter;
import mobi.telvonia.sroda.controllers.dashboard.LayoutAController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutALessController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutBController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutBLessController;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.app.core.di.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private final AppRunner app;

  public MainScreenTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * Builds count items whose id, title number and type are all i, so each tile's type equals its
   * number.
   */
  private static String items(int count) {
    StringBuilder items = new StringBuilder("[");
    for (int i = 1; i <= count; i++) {
      items.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"Tile ").append(i).append("\",\"type\":").append(i).append("}");
    }
    return items.append("]").toString();
  }

  @Test
  public void startsWithOneTilePerSettingsItemInLayoutA() {
    MainActivity activity = app.start();

    // Backstack entry 0 is the root controller the router was started with.
    assertTrue(activity.getRouter().getBackstack().get(0).controller() instanceof LayoutAController);
    assertTrue(app.texts().containsAll(Arrays.asList("Aktualności", "Eksponaty", "Mapa", "Trasy", "Quiz", "Kalendarz", "Kupony", "Odśwież")));
    // The settings hold a type 14 item.
    assertTrue(AppComponent.getInstance().getSettings().isReloadRequired());
  }

  @Test
  public void sixItemsFillTheSlotsOfLayoutALess() {
    // The override goes in before app.start, so the first settings load sees six items.
    app.server.overrideSetting("items", JsonParser.parseString(items(6)));
    MainActivity activity = app.start();

    assertTrue(activity.getRouter().getBackstack().get(0).controller() instanceof LayoutALessController);
    List<String> texts = app.texts();
    for (int i = 1; i <= 6; i++) {
      assertTrue(texts.contains("Tile " + i));
    }
  }

  @Test
  public void layoutChoiceFollowsTheIdAndTheItemCount() {
    MainPresenter presenter = app.start().getPresenter();
    // These settings are parsed straight into AppSettings with only items set, bypassing the
    // server. Six and seven lie on either side of the count at which layouts a and b change
    // controller.
    AppSettings six = new Gson().fromJson("{\"items\":" + items(6) + "}", AppSettings.class);
    AppSettings seven = new Gson().fromJson("{\"items\":" + items(7) + "}", AppSettings.class);

    // setSettings replaces the global settings the presenter reads, so every
    // createLayoutController call after it sees six items.
    AppComponent.getInstance().setSettings(six);
    assertEquals(LayoutALessController.class, presenter.createLayoutController("a").getClass());
    assertEquals(LayoutBLessController.class, presenter.createLayoutController("b").getClass());
    // An unknown id falls back to LayoutAController even with six items, not to a six-slot
    // variant.
    assertEquals(LayoutAController.class, presenter.createLayoutController("unknown").getClass());
    AppComponent.getInstance().setSettings(seven);
    assertEquals(LayoutAController.class, presenter.createLayoutController("a").getClass());
    assertEquals(LayoutBController.class, presenter.createLayoutController("b").getClass());
  }
}
