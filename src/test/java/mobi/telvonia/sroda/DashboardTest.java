/*
 * Drives the home screen through every layout id under Robolectric and checks which tiles each
 * layout shows and where. Each test calls start, which stops any running activity, writes the
 * layout id and a generated items array into the stub server's settings, and builds a TapActivity.
 * Assertions read the visible texts of the whole screen (app.texts) or of one container (texts).
 * tap checks that exactly one tile listener fired and returns the type it was built for. Every
 * test instance gets its own AppRunner, stopped after each test, which owns the server and the
 * activity controller.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import city.qrtag.kleszczewo.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Each home layout id with the stub server's settings: the tiles it lays out, its own feature,
 * and a tap on a tile running the listener that the type table gave for that tile's type.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  /**
   * Titles of the stub items, paired index by index with TYPES; start with itemCount 0 builds its
   * items from both lists, so they must stay the same length.
   */
  private static final List<String> TITLES = Arrays.asList("Aktualności", "Eksponaty", "Mapa", "Trasy", "Quiz", "Kalendarz", "Kupony", "Odśwież");
  /**
   * Type of each entry in TITLES, so tapping "Trasy" (index 3) must report 4 and tapping "Kupony"
   * (index 6) must report 12.
   */
  private static final int[] TYPES = {1, 2, 3, 4, 5, 6, 12, 14};
  private final AppRunner app;

  public DashboardTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * MainActivity whose type table gives every type a listener that records the type it was given.
   */
  public static class TapActivity extends MainActivity {
    final List<Integer> taps = new ArrayList<>();

    @Override
    public View.OnClickListener getClickListener(int type) {
      // The listener captures the type passed in when the tile was bound, so a tap records that
      // type rather than the tile's position.
      return v -> taps.add(type);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private TapActivity start(String layout, int itemCount) {
    // Loop tests call start more than once; the previous activity goes through pause, stop and
    // destroy before the settings change, so only one TapActivity is ever live.
    if (app.controller != null) {
      app.controller.pause().stop().destroy();
    }
    app.withSetting("layout", layout);
    StringBuilder items = new StringBuilder("[");
    // itemCount 0 means the fixed eight TITLES/TYPES. A positive count makes tiles "Tile i" of
    // type i, so start(layout, 6) gives ids and types 1 to 6 and a tap's type equals the tile's
    // number.
    for (int i = 1; i <= (itemCount > 0 ? itemCount : TITLES.size()); i++) {
      String title = itemCount > 0 ? "Tile " + i : TITLES.get(i - 1);
      int type = itemCount > 0 ? i : TYPES[i - 1];
      // The JSON is built by hand, with a comma before every element except the first; titles go
      // in unescaped, so they must contain no quotes or backslashes.
      items.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"").append(title).append("\",\"type\":").append(type).append("}");
    }
    // The items override goes in before the activity is built, so the activity's first settings
    // load already sees it together with the layout id.
    app.server.overrideSetting("items", JsonParser.parseString(items.append("]").toString()));
    // buildActivity returns a controller typed for TapActivity; the raw cast lets it be stored in
    // app.controller, which is why the method suppresses unchecked and rawtypes warnings.
    app.controller = (ActivityController) Robolectric.buildActivity(TapActivity.class).setup();
    // setup returns once the activity is resumed, but the layout controller may attach later;
    // waiting for a root controller keeps text reads and taps off an empty screen.
    app.waitFor(() -> app.activity().getRouter().hasRootController());
    return (TapActivity) app.activity();
  }

  private TapActivity start(String layout) {
    return start(layout, 0);
  }

  private int tap(TapActivity activity, String title) {
    // Clearing first keeps earlier taps from counting; exactly one entry afterwards proves the tap
    // reached a single tile's listener.
    activity.taps.clear();
    app.tap(title);
    assertEquals(1, activity.taps.size());
    return activity.taps.get(0);
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // Collects the texts of visible, non-empty TextViews depth first, in child order; a view that
    // is not VISIBLE cuts off its whole subtree, so GONE slots add nothing.
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  private ViewPager carousel() {
    ViewPager pager = (ViewPager) app.activity().findViewById(R.id.left_bottom);
    // Both carousel layouts are expected to feed a two-page adapter; checking the count here makes
    // a wrong pager fail at once.
    assertEquals(2, pager.getAdapter().getCount());
    return pager;
  }

  @Test
  public void gridsAAndBShowEveryTile() {
    for (String layout : Arrays.asList("a", "b")) {
      TapActivity activity = start(layout);
      assertEquals(TITLES, app.texts());
      assertEquals(4, tap(activity, "Trasy"));
    }
  }

  @Test
  public void lessLayoutsFillTheirSixSlots() {
    for (String layout : Arrays.asList("a", "b")) {
      // With six items, layouts a and b are expected to switch to their six-slot variants, and all
      // six tiles must still show in order.
      TapActivity activity = start(layout, 6);
      assertEquals(Arrays.asList("Tile 1", "Tile 2", "Tile 3", "Tile 4", "Tile 5", "Tile 6"), app.texts());
      assertEquals(6, tap(activity, "Tile 6"));
    }
  }

  @Test
  public void layoutCPutsThreeTilesInARowAndShowsRowFourOnlyWhenReached() {
    // Tiles go three to a row, so tiles 1 to 3 fill the first row container checked next, and tile
    // 10 sits alone in the container after rows 4–6 and 7–9.
    TapActivity activity = start("c", 10);
    assertEquals(Arrays.asList("Tile 1", "Tile 2", "Tile 3"), texts(activity.findViewById(R.id.layout_c_linear_layout_2_color)));
    assertEquals(Arrays.asList("Tile 10"), texts(activity.findViewById(R.id.layout_c_linear_layout_5_color)));
    assertEquals(View.GONE, activity.findViewById(R.id.layout_d_frame).getVisibility());
    assertEquals(10, tap(activity, "Tile 10"));
  }

  @Test
  public void layoutDShowsTheCarouselAndTilesInPairs() {
    // Seven tiles in pairs give ceil(7/2) = 4 rows, and the last row holds only tile 7.
    TapActivity activity = start("d", 7);
    assertEquals(2, ((ViewPager) activity.findViewById(R.id.layout_e_grid_1)).getAdapter().getCount());
    RecyclerView pairs = activity.findViewById(R.id.layout_e_big_field_1);
    assertEquals(4, pairs.getAdapter().getItemCount());
    assertEquals(Arrays.asList("Tile 1", "Tile 2"), texts(pairs.getChildAt(0)));
    assertEquals(Arrays.asList("Tile 7"), texts(pairs.getChildAt(3)));
    assertEquals(7, tap(activity, "Tile 7"));

    // A row's holder that showed a pair, bound again to the last row, shows no second tile.
    RecyclerView.ViewHolder pair = pairs.findViewHolderForAdapterPosition(0);
    // Rebinding position 0's holder to row 3 imitates recycling: a holder that showed a pair must
    // clear its second slot when bound to a single-tile row.
    pairs.getAdapter().bindViewHolder(pair, 3);
    assertEquals(Arrays.asList("Tile 7"), texts(pair.itemView));
  }

  @Test
  public void layoutEPutsTwoBigTilesFirstAndSpreadsTheRestOverThreeGrids() {
    TapActivity activity = start("e");
    // With the eight fixed items, the expected placements fix the split of the later items: Mapa
    // alone, Trasy, Kalendarz and Kupony together, and Quiz with Odśwież.
    assertEquals(Arrays.asList("Aktualności"), texts(activity.findViewById(R.id.layout_e_grid_2)));
    assertEquals(Arrays.asList("Mapa"), texts(activity.findViewById(R.id.layout_e_item_image)));
    assertEquals(Arrays.asList("Trasy", "Kalendarz", "Kupony"), texts(activity.findViewById(R.id.layout_e_item_text)));
    assertEquals(Arrays.asList("Quiz", "Odśwież"), texts(activity.findViewById(R.id.layout_f_container1)));
    assertEquals(5, tap(activity, "Quiz"));
  }

  @Test
  public void layoutFFillsItsSlotsInOrderAndHidesTheRest() {
    TapActivity activity = start("f");
    assertEquals(TITLES, app.texts());
    // An unused slot's container is expected to be GONE, not merely empty.
    assertEquals(View.GONE, activity.findViewById(R.id.layout_f_container_blank3).getVisibility());
    assertEquals(12, tap(activity, "Kupony"));

    // Fourteen slots: the fifteenth tile has none.
    start("f", 15);
    assertTrue(app.texts().contains("Tile 14"));
    assertFalse(app.texts().contains("Tile 15"));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void layoutCSpacesIconAndLabelByTheirDimensionsOnADenseScreen() {
    // Under the xhdpi qualifier the density is 2, so getDimension returns twice the dp value and
    // the int cast truncates it; comparing with the resources rather than literals keeps the check
    // independent of the dimension values.
    TapActivity activity = start("c", 3);
    ViewGroup tile = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.layout_c_linear_layout_2_color)).getChildAt(0);
    assertEquals((int) activity.getResources().getDimension(R.dimen.menu_c_item_text_margin), ((ViewGroup.MarginLayoutParams) tile.getChildAt(0).getLayoutParams()).topMargin);
    assertEquals((int) activity.getResources().getDimension(R.dimen.menu_d_item_padding), ((ViewGroup.MarginLayoutParams) tile.getChildAt(1).getLayoutParams()).topMargin);
  }

  @Test
  public void circleSchemaTilesKeepTheirOwnColours() {
    // This test skips start and uses app.start, so the activity is a plain MainActivity and no tap
    // types are recorded.
    app.withSetting("layout", "h").withSetting("schemaName", "uklad_q");
    // Each of the two items carries its own colour, red and blue, which must reach its circle
    // unchanged under this schema.
    app.server.overrideSetting("items", JsonParser.parseString("[{\"id\":1,\"title\":\"A\",\"type\":1,\"color\":\"#ff0000\"},{\"id\":2,\"title\":\"B\",\"type\":2,\"color\":\"#0000ff\"}]"));
    app.start();
    RecyclerView tiles = app.activity().findViewById(R.id.layout_search_edit_text);
    assertEquals(Color.RED, circleColour(tiles.findViewHolderForAdapterPosition(0).itemView));
    assertEquals(Color.BLUE, circleColour(tiles.findViewHolderForAdapterPosition(1).itemView));
  }

  private static int circleColour(View tile) {
    // The circle is layer 0 of the search_button background; another layer order or drawable type
    // would make these casts throw.
    LayerDrawable background = (LayerDrawable) tile.findViewById(R.id.search_button).getBackground();
    return ((GradientDrawable) background.getDrawable(0)).getColor().getDefaultColor();
  }

  @Test
  public void layoutGPutsFourTilesInARow() {
    // Six tiles at four per row give two rows, holding four tiles and two tiles.
    TapActivity activity = start("g", 6);
    RecyclerView rows = activity.findViewById(R.id.layout_search_edit_text);
    assertEquals(2, rows.getAdapter().getItemCount());
    assertEquals(Arrays.asList("Tile 1", "Tile 2", "Tile 3", "Tile 4"), texts(rows.getChildAt(0)));
    assertEquals(Arrays.asList("Tile 5", "Tile 6"), texts(rows.getChildAt(1)));
    assertEquals(6, tap(activity, "Tile 6"));
  }

  @Test
  public void listLayoutsHToNShowTheTiles() {
    for (String layout : Arrays.asList("h", "i", "j", "k", "l", "m", "n")) {
      TapActivity activity = start(layout);
      // Every list layout must show at least the first four titles; the layout id is the failure
      // message, so the failing layout is named.
      assertTrue(layout, app.texts().containsAll(TITLES.subList(0, 4)));
      assertEquals(3, tap(activity, "Mapa"));
    }
  }

  @Test
  public void layoutsOAndRRotateTheirCarousel() {
    for (String layout : Arrays.asList("o", "r")) {
      TapActivity activity = start(layout);
      ViewPager pager = carousel();
      assertEquals(0, pager.getCurrentItem());
      // The carousel starts on page 0 and is expected to move to page 1 by itself.
      app.waitFor(() -> pager.getCurrentItem() == 1);
      assertTrue(layout, app.texts().containsAll(TITLES.subList(0, 4)));
      assertEquals(1, tap(activity, "Aktualności"));
    }
  }

  @Test
  public void layoutsPAndQShowTheCarouselAboveTheTiles() {
    for (String layout : Arrays.asList("p", "q")) {
      TapActivity activity = start(layout);
      carousel();
      assertTrue(layout, app.texts().containsAll(TITLES.subList(0, 4)));
      assertEquals(2, tap(activity, "Eksponaty"));
    }
  }

  @Test
  public void layoutSShowsTheServersNewsInTheSettingsLanguage() {
    TapActivity activity = start("s");
    // The news arrive after the tiles, so the test waits for the first news title before reading
    // the news container.
    app.waitFor(() -> app.texts().contains("Dni Środy"));
    // The container lists title then date for each news item, here two items in Polish.
    assertEquals(Arrays.asList("Dni Środy", "2026-06-20", "Nowa wystawa w ratuszu", "2026-07-01"), texts(activity.findViewById(R.id.layout_search_linear_layout)));
    assertTrue(app.texts().containsAll(TITLES));
    assertEquals(12, tap(activity, "Kupony"));

    // After the language setting changes to en, a restart is expected to load the news again, this
    // time a single English item.
    app.server.overrideSetting("language", new JsonPrimitive("en"));
    start("s");
    app.waitFor(() -> app.texts().contains("Town days"));
    assertEquals(Arrays.asList("Town days", "2026-06-20"), texts(app.activity().findViewById(R.id.layout_search_linear_layout)));
  }
}
