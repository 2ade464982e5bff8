/*
 * Robolectric tests of the planner list and its map, reached from the home screen's last tile
 * after scrolling to the end. Each test writes Campaign rows parsed from the JSON constants into
 * the default Realm, opens the planner, and checks row texts, distances, removal, details and map
 * markers. stored() reads Realm back to see what a removal left. openPlanner's wait condition
 * requires the list controller on top and showing the given title, so rows are on screen before a
 * test uses them.
 */
package mobi.telvonia.sroda.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.AppRunner;
import mobi.telvonia.sroda.controllers.campaign.model.Campaign;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.planner.list.PlannerListController;
import mobi.telvonia.sroda.controllers.planner.map.PlannerMapController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlannerTest {
  /**
   * Campaign JSON as Gson reads it: an id, a title, and the coordinates as one
   * 'latitude,longitude' string. location() and the expected map markers use the same numbers.
   */
  private static final String HERB = "{\"id\":101,\"title\":\"Herb Środy\",\"coordinates\":\"52.2286,17.2760\"}";
  private static final String RYNEK = "{\"id\":102,\"title\":\"Widok rynku\",\"coordinates\":\"52.2300,17.2700\"}";
  private static final String PEJZAZ = "{\"id\":103,\"title\":\"Pejzaż znad Moskawy\",\"coordinates\":\"52.2400,17.2900\"}";
  private final AppRunner app;

  public PlannerTest() throws Exception {
    app = new AppRunner();
  }

  @Before
  public void clearStore() {
    Realm.getDefaultInstance().deleteAll();
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * All campaigns are written in a single transaction, which is committed after the last one.
   */
  private static void save(String... campaigns) {
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    for (String campaign : campaigns) {
      realm.copyToRealm(new Gson().fromJson(campaign, Campaign.class));
    }
    realm.commitTransaction();
  }

  /**
   * Returns the ids of every stored Campaign, in the order the query returns them, for comparing
   * what a removal left.
   */
  private static List<Integer> stored() {
    List<Integer> ids = new ArrayList<>();
    for (Campaign campaign : Realm.getDefaultInstance().where(Campaign.class).findAll()) {
      ids.add(campaign.getId());
    }
    return ids;
  }

  private static Location location(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    return location;
  }

  private Controller top() {
    List<RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  private void openPlanner(String firstTitle) {
    app.start();
    app.scrollHomeToEnd();
    app.tap("Planer");
    app.waitFor(() -> top() instanceof PlannerListController && app.texts().contains(firstTitle));
  }

  @Test
  public void plannerListsSavedItemsWithTheirDistanceFromHere() {
    save(HERB, RYNEK);
    // Location permission is granted and a fix is simulated before the planner opens. The next
    // test does neither.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = location(52.2200, 17.2800);
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

    openPlanner("Herb Środy");
    // distanceTo gives metres, so dividing by 1000 and formatting to two places gives the km text.
    // Herb lies about 0.0086° north and 0.004° west of here, close to 1 km away.
    String herb = String.format("%.02f", location(52.2286, 17.2760).distanceTo(here) / 1000) + " KM";
    String rynek = String.format("%.02f", location(52.2300, 17.2700).distanceTo(here) / 1000) + " KM";
    app.waitFor(() -> app.texts().contains(herb));
    List<String> texts = app.texts();
    // Each distance must come after its own title and before the next row's title, so a distance
    // shown under the wrong row fails. The whole text list is the failure message.
    assertTrue(texts.toString(), texts.indexOf("Herb Środy") < texts.indexOf(herb));
    assertTrue(texts.toString(), texts.indexOf(herb) < texts.indexOf("Widok rynku"));
    assertTrue(texts.toString(), texts.indexOf("Widok rynku") < texts.indexOf(rynek));
  }

  @Test
  public void withoutLocationDistancesStayZeroAndAnEmptiedPlannerSaysSo() {
    save(HERB);
    openPlanner("Herb Środy");
    // There is no permission and no fix here, so the text is 0 formatted the same way as the
    // distances above.
    assertTrue(app.texts().contains(String.format("%.02f", 0f) + " KM"));

    // The app went to the background and came back: its list still takes the removal.
    app.background();
    app.tap("Usuń");
    assertTrue(stored().isEmpty());
    // After going back home and into the planner again, the reopened list must show the empty
    // message and not the removed title.
    app.activity().onBackPressed();
    app.waitFor(() -> app.texts().contains("Planer"));
    app.tap("Planer");
    app.waitFor(() -> app.texts().contains("Nie zapisano jeszcze żadnych miejsc"));
    assertFalse(app.texts().contains("Herb Środy"));
  }

  @Test
  public void removeIconRemovesTheRowFromListAndStoreAndLaterRowsMoveUp() {
    save(HERB, RYNEK, PEJZAZ);
    openPlanner("Pejzaż znad Moskawy");
    RecyclerView list = top().getView().findViewById(R.id.loadingView);

    // Position 1 holds Widok rynku, the second campaign saved. Clicking the progress_fl view in
    // its row must remove it from both the list and the store.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress_fl).performClick();
    app.waitFor(() -> !app.texts().contains("Widok rynku"));
    assertEquals(Arrays.asList(101, 103), stored());
    assertTrue(app.texts().contains("Pejzaż znad Moskawy"));

    // the row that moved up to position 1 removes its own item
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress_fl).performClick();
    app.waitFor(() -> !app.texts().contains("Pejzaż znad Moskawy"));
    assertEquals(Arrays.asList(101), stored());
    assertEquals(1, list.getAdapter().getItemCount());
    assertTrue(app.texts().contains("Herb Środy"));
  }

  @Test
  public void tappingARowOpensTheItemsDetails() {
    // The rows are saved in reverse order, so Herb Środy is the second row. Opening its details
    // shows that the tap follows the row, not the first saved item.
    save(RYNEK, HERB);
    openPlanner("Herb Środy");
    app.tap("Herb Środy");
    app.waitFor(() -> top() instanceof ItemController && String.join("\n", app.texts()).contains("XV wieku"));
    assertFalse(app.texts().contains("Widok rynku"));
  }

  @Test
  public void mapShowsTheSavedItemsThatHaveAPlace() {
    // Campaign 104 has no coordinates, so only two markers are expected.
    save(HERB, RYNEK, "{\"id\":104,\"title\":\"Dzban gliniany\"}");
    openPlanner("Dzban gliniany");
    app.tap("Pokaż na mapie");
    app.waitFor(() -> top() instanceof PlannerMapController && top().getView() != null);

    // The callback can only capture an effectively final variable, so a one-element array is used
    // to hand the map out.
    GoogleMap[] map = new GoogleMap[1];
    ((MapView) top().getView()).getMapAsync(googleMap -> map[0] = googleMap);
    app.waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty());
    List<String> titles = new ArrayList<>();
    for (Marker marker : map[0].getMarkers()) {
      titles.add(marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
    }
    // Marker coordinates are doubles joined into a string, which drops trailing zeros: 17.2760
    // appears as 17.276 and 52.2300 as 52.23.
    assertEquals(Arrays.asList("Herb Środy 52.2286,17.276", "Widok rynku 52.23,17.27"), titles);
  }
}
