/*
 * Drives the app's route screens end to end under Robolectric through an AppRunner. Each test
 * fakes a GPS fix, starts the app, taps labels and polls with waitFor until the expected texts or
 * controller appear. It then asserts on texts, started intents, toasts or map overlays. Fixes go
 * through the shadow LocationManager, so every screen listening for the position receives them.
 * Before every test the Realm store is emptied and location and storage permissions are granted,
 * and the runner is stopped after it. Most tests reach a route through openRoute, which leaves
 * RouteDetailsController on top with its item loaded.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.bluelinelabs.conductor.Controller;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.offline.storage.model.OfflineItem;
import mobi.telvonia.sroda.controllers.quiz.list.events.QuizListEvent;
import mobi.telvonia.sroda.controllers.route.details.RouteDetailsController;
import mobi.telvonia.sroda.controllers.route.map.OpenMapController;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
  /**
   * JUnit creates a new instance for each test method, so each test gets its own runner and shares
   * no app state with the others.
   */
  private final AppRunner app;

  public RoutesTest() throws Exception {
    app = new AppRunner();
  }

  @Before
  public void grantLocation() {
    // Emptied first so that a route stored by the offline test cannot appear in another test's
    // lists or details.
    Realm.getDefaultInstance().deleteAll();
    // Granted up front so the app never stops at a permission prompt when it asks for location or
    // storage.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void stop() {
    app.stop();
  }

  /**
   * Builds a GPS fix with 5 m accuracy. Both its wall-clock time and its elapsed-realtime stamp
   * are set to now, so it carries a current time rather than zero.
   */
  private static Location location(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    return location;
  }

  private static void moveTo(Location location) {
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // The shadow delivers the fix to the listeners registered with the manager for its provider.
    shadowOf(manager).simulateLocation(location);
  }

  /**
   * Returns the controller at the end of the router's backstack, which is the one on screen. An
   * empty backstack would throw IndexOutOfBoundsException.
   */
  private Controller top() {
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  /**
   * From the home menu to the routes list (standing at the first route's start), then to a route.
   */
  private void openRoute(String title) {
    // The fix is set at the first route's start before the app starts, so that route's distance
    // reads 0.00 KM.
    moveTo(location(52.2286, 17.2760));
    app.start();
    app.tap("Trasy");
    app.waitFor(() -> app.texts().contains(title));
    app.tap(title);
    // Waits on the presenter's item as well as on the controller type. The controller is on top
    // before its route has loaded, and assertions made then would find none of its texts.
    app.waitFor(() -> top() instanceof RouteDetailsController && ((RouteDetailsController) top()).getPresenter().getItem() != null);
  }

  @Test
  public void listShowsTimeLengthAndDistanceAndAGroupOpensItsRoutes() {
    moveTo(location(52.2286, 17.2760));
    app.start();
    app.tap("Trasy");
    // Waiting for "0.00 KM" as well as the title ensures the distances have been computed, not
    // just the rows drawn.
    app.waitFor(() -> app.texts().contains("Szlak zabytków") && app.texts().contains("0.00 KM"));

    List<String> texts = app.texts();
    // Durations show as hours and minutes (2 H 15 MIN) and lengths with two decimals. The group
    // row "Trasy rowerowe" sits in the same list.
    assertTrue(texts.containsAll(Arrays.asList("Szlak zabytków", "2 H 15 MIN", "3.46 KM", "Wokół parku", "45 MIN", "1.20 KM", "Trasy rowerowe")));
    // Each route's distance from here to its first track point: here is the first route's start.
    assertTrue(texts.contains("0.00 KM"));
    // The second route's distance is derived the way the screen shows it: metres from
    // Location.distanceTo, divided by 1000 and formatted to two decimals. These points are about
    // 0.29 km apart north–south and 0.41 km east–west, which gives about 0.50 KM.
    assertTrue(texts.contains(String.format("%.02f", location(52.2286, 17.2760).distanceTo(location(52.2260, 17.2700)) / 1000) + " KM"));
    // The cycling loop sits inside the group, so it stays hidden until the group is opened.
    assertFalse(texts.contains("Pętla rowerowa"));

    app.tap("Trasy rowerowe");
    app.waitFor(() -> app.texts().contains("Pętla rowerowa"));
    // A whole hour keeps its zero minutes: 1 H 0 MIN.
    assertTrue(app.texts().contains("1 H 0 MIN"));

    // Back home, no row of the lists left behind listens for distances.
    app.activity().onBackPressed();
    app.activity().onBackPressed();
    // The two back presses pop the group list and the routes list. Waiting for a single entry
    // ensures the pops have finished before the subscriber check.
    app.waitFor(() -> app.activity().getRouter().getBackstackSize() == 1);
    assertFalse(EventBus.getDefault().hasSubscriberForEvent(QuizListEvent.class));
  }

  @Test
  public void aLanguageWithoutRoutesShowsThatThereAreNone() {
    // Overriding the server's language setting before start makes the app ask for a language the
    // server holds no routes for, so the list shows its empty-state text.
    app.server.overrideSetting("language", new JsonPrimitive("en"));
    app.start();
    app.tap("Trasy");
    app.waitFor(() -> app.texts().contains("Brak tras"));
  }

  @Test
  public void routeShowsItsDetailsWithLengthTimeAndDistance() {
    openRoute("Szlak zabytków");

    List<String> texts = app.texts();
    assertTrue(texts.containsAll(Arrays.asList("Szlak zabytków", "2 H 15 MIN", "3.46 KM", "Start")));
    assertTrue(texts.stream().anyMatch(text -> text.startsWith("Spacer po zabytkach Środy")));
    // Each fix shows the distance to the first checkpoint.
    moveTo(location(52.2286, 17.2760));
    app.waitFor(() -> app.texts().contains("0.00 KM"));
    // The next fix comes 5 s later.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    moveTo(location(52.2376, 17.2760));
    // Moving 0.009 degrees of latitude north is about 1.00 KM, computed with the same formula the
    // screen uses.
    app.waitFor(() -> app.texts().contains(String.format("%.02f", location(52.2376, 17.2760).distanceTo(location(52.2286, 17.2760)) / 1000) + " KM"));
  }

  @Test
  public void audioPlaysAndPauses() {
    openRoute("Szlak zabytków");
    MainActivity activity = app.activity();

    // One button toggles playback. The first tap starts the player, the second pauses it at once
    // so no wait is needed, and the third starts it again.
    app.tap("Audio");
    app.waitFor(() -> activity.getAudioPlayer().isPlaying());
    app.tap("Audio");
    assertFalse(activity.getAudioPlayer().isPlaying());
    app.tap("Audio");
    app.waitFor(() -> activity.getAudioPlayer().isPlaying());
  }

  @Test
  public void youtubeOpensTheLinkOnlineAndShareSendsTheRoute() {
    openRoute("Szlak zabytków");

    app.tap("YouTube");
    // getNextStartedActivity removes the intent it returns. Each call therefore yields the next
    // started activity in order, and null when none was started.
    Intent view = shadowOf(app.activity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://www.youtube.com/watch?v=sroda-zabytki", view.getDataString());

    app.tap("Udostępnij");
    // Sharing goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND intent, with the
    // route's title inside the text.
    Intent chooser = shadowOf(app.activity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Polecam trasę:\nSzlak zabytków\nZobacz ją w przewodniku po Środzie.", send.getStringExtra(Intent.EXTRA_TEXT));

    // Offline the link is not opened: a toast says so.
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network info, the shadow ConnectivityManager reports the device as offline.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    app.tap("YouTube");
    assertEquals(null, shadowOf(app.activity()).getNextStartedActivity());
    assertEquals("Brak połączenia z internetem", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutTheServerTheRouteComesFromTheLocalStore() {
    // The stored route is built from JSON with a title that differs from the server's, so seeing
    // that title proves the details came from the store.
    OfflineItem offline = new Gson().fromJson("{\"routes\":[{\"id\":2,\"title\":\"Park (offline)\",\"description\":\"Zapisana trasa\","
        + "\"length\":1.2,\"duration\":45}]}", OfflineItem.class);
    Realm realm = Realm.getDefaultInstance();
    realm.copyToRealm(offline);
    moveTo(location(52.2286, 17.2760));
    app.start();
    app.tap("Trasy");
    app.waitFor(() -> app.texts().contains("Wokół parku"));
    // The server stops only after the list has loaded from it, so only the details request has to
    // fall back.
    app.server.stop();

    app.tap("Wokół parku");
    app.waitFor(() -> app.texts().contains("Park (offline)"));
    // The stored length 1.2 and duration 45 show as 1.20 KM and 45 MIN.
    assertTrue(app.texts().containsAll(Arrays.asList("Zapisana trasa", "45 MIN", "1.20 KM")));
  }

  @Test
  public void startOpensTheMapWithTrackMarkersChartAndMyLocation() {
    openRoute("Szlak zabytków");
    app.tap("Start");
    app.waitFor(() -> top() instanceof OpenMapController);
    OpenMapController map = (OpenMapController) top();
    MapView mapView = map.getMapView();

    // A single polyline draws the track. Its 4 points match the count of elevation entries in the
    // chart.
    List<Polyline> lines = mapView.getOverlays().stream().filter(o -> o instanceof Polyline).map(o -> (Polyline) o).collect(Collectors.toList());
    assertEquals(1, lines.size());
    assertEquals(4, lines.get(0).getActualPoints().size());
    List<String> markers = mapView.getOverlays().stream().filter(o -> o instanceof Marker).map(o -> ((Marker) o).getTitle()).collect(Collectors.toList());
    assertEquals(Arrays.asList("Ratusz", "Kolegiata"), markers);
    LineDataSet elevation = map.getChart().getData().getDataSetByIndex(0);
    assertEquals(4, elevation.getEntryCount());
    assertEquals(82f, elevation.getEntryForIndex(0).getY(), 0.01);
    assertEquals(91f, elevation.getEntryForIndex(2).getY(), 0.01);

    // My location follows the device's, and the button centres the map on it.
    MyLocationNewOverlay me = (MyLocationNewOverlay) mapView.getOverlays().stream().filter(o -> o instanceof MyLocationNewOverlay).findFirst().get();
    moveTo(location(52.2320, 17.2850));
    // Waits until the overlay has taken the new fix, compared within 1e-6 degrees.
    app.waitFor(() -> me.getMyLocation() != null && Math.abs(me.getMyLocation().getLatitude() - 52.2320) < 1e-6);
    app.tap("Moja pozycja");
    // The map centre is compared within 1e-4 degrees, a looser bound than the overlay's.
    app.waitFor(() -> Math.abs(mapView.getMapCenter().getLatitude() - 52.2320) < 1e-4 && Math.abs(mapView.getMapCenter().getLongitude() - 17.2850) < 1e-4);

    // The cards close with their buttons.
    app.tap("Zamknij");
    app.tap("OK");
    // Each card's title text is gone once its own button has been pressed.
    assertFalse(app.texts().contains("Trasa na mapie"));
    assertFalse(app.texts().contains("Lokalizacja"));

    // Back on the details, the route is shown again.
    app.activity().onBackPressed();
    // Waiting for the length text shows that the details screen redraws its route after returning
    // from the map.
    app.waitFor(() -> top() instanceof RouteDetailsController && app.texts().contains("3.46 KM"));
  }
}
