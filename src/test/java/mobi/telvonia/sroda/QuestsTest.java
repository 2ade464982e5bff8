package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import mobi.telvonia.sroda.controllers.quests.play.QuestPlayController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quests from the home tile: list, details, and play on the map (distance, questions, the end).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestsTest {
  private final AppRunner app;

  public QuestsTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  private static void moveTo(double latitude, double longitude) {
    // Fixes come at most every 5 s (the play screen's request).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis() + SystemClock.elapsedRealtime());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  private void openQuest(String title) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    app.start();
    app.scrollHomeToEnd();
    app.waitFor(() -> app.texts().contains("Gry miejskie"));
    app.tap("Gry miejskie");
    app.waitFor(() -> app.texts().contains(title));
    app.tap(title);
    app.waitFor(() -> app.texts().contains("Rozpocznij"));
  }

  private QuestPlayController play() {
    app.tap("Rozpocznij");
    app.waitFor(() -> top() instanceof QuestPlayController);
    return (QuestPlayController) top();
  }

  private com.bluelinelabs.conductor.Controller top() {
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  private List<String> markers() {
    MapView mapView = app.activity().findViewById(R.id.map_view);
    List<String> titles = new ArrayList<>();
    mapView.getMapAsync(map -> {
      for (Marker marker : map.getMarkers()) {
        titles.add(marker.getTitle());
      }
    });
    app.idle();
    return titles;
  }

  private void answer(QuestPlayController play, boolean... ticks) {
    for (int i = 0; i < ticks.length; i++) {
      play.getAnswerCheckBoxes().get(i).setChecked(ticks[i]);
    }
    app.tap("Odpowiedz");
  }

  private static String dialogText() {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    return ((TextView) dialog.findViewById(R.id.expanded_menu)).getText().toString();
  }

  @Test
  public void listDetailsAndStartShowTheQuestWithItsPointsOnTheMap() {
    openQuest("Tajemnice rynku");
    assertTrue(app.texts().containsAll(Arrays.asList("Tajemnice rynku", "2,5 km", "cały rok", "1,5 h",
        "Odkryj hasło ukryte w trzech miejscach starego miasta.")));

    play();
    app.waitFor(() -> app.texts().contains("Idź do ratusza."));
    assertEquals(new HashSet<>(Arrays.asList("Ratusz", "Kościół", "Park")), new HashSet<>(markers()));
    assertTrue(app.texts().contains("..... ...... ....."));
  }

  @Test
  public void distanceFollowsTheLocationTheQuestionComesWithinThePointsRadiusHelpAndGpsOffSaySo() {
    openQuest("Tajemnice rynku");
    QuestPlayController play = play();
    app.waitFor(() -> app.texts().contains("Idź do ratusza."));

    moveTo(52.2200, 17.2760);
    app.waitFor(() -> app.texts().contains("Idź do ratusza.\n\n1001 m"));
    assertFalse(app.texts().contains("Z którego wieku pochodzi ratusz?"));

    moveTo(52.2291, 17.2760);
    app.waitFor(() -> app.texts().contains("Z którego wieku pochodzi ratusz?"));
    assertTrue(app.texts().containsAll(Arrays.asList("XIX", "XV", "Idź do ratusza.\n\n11 m")));
    assertEquals(2, play.getAnswerCheckBoxes().size());

    app.tap("Pomoc");
    assertEquals("Ratusz stoi na środku rynku.", dialogText());
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    app.idle();
    assertEquals("Aby korzystać z questu wymagana jest włączona lokalizacja GPS", dialogText());
  }

  @Test
  public void onlyExactlyTheRightAnswersLeadOnAndTheLastPointEndsTheQuest() {
    openQuest("Tajemnice rynku");
    QuestPlayController play = play();
    app.waitFor(() -> app.texts().contains("Idź do ratusza."));

    moveTo(52.2290, 17.2760);
    app.waitFor(() -> app.texts().contains("Z którego wieku pochodzi ratusz?"));
    answer(play, true, true);
    assertEquals("Błędna odpowiedź, spróbuj jeszcze raz", dialogText());
    assertTrue(app.texts().contains("Z którego wieku pochodzi ratusz?"));

    answer(play, true, false);
    assertFalse(app.texts().contains("Z którego wieku pochodzi ratusz?"));
    assertTrue(app.texts().containsAll(Arrays.asList("Idź do kościoła farnego.", "STARE ...... .....", "XIX")));

    moveTo(52.2310, 17.2790);
    app.waitFor(() -> app.texts().contains("Ile wież ma kościół?"));
    answer(play, false, true);
    moveTo(52.2400, 17.2900);
    app.waitFor(() -> app.texts().contains("Co rośnie w parku?"));
    answer(play, true, false, false);
    assertEquals("Błędna odpowiedź, spróbuj jeszcze raz", dialogText());
    answer(play, true, true, false);

    assertEquals("Gratulacje! Quest ukończony. Hasło: STARE MIASTO ŚRODY", dialogText());
    assertTrue(app.texts().containsAll(Arrays.asList("Quest ukończony", "STARE MIASTO ŚRODY")));
  }
}
