/*
 * Walks through a quest from the home screen. openQuest grants fine location, starts the app and
 * scrolls the home screen to the Gry miejskie tile. It then opens the list and the quest, and
 * waits until the details have loaded. play taps Rozpocznij and returns the QuestPlayController on
 * top of the backstack. Tests move the simulated location with app.moveTo and read the outcome
 * from screen texts, map markers and the latest dialog. answer needs the controller's checkboxes
 * to know which boxes to toggle.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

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

  private void openQuest(String title) {
    // The permission is granted before the app starts, so no permission step comes between the
    // taps below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    app.start();
    app.scrollHomeToEnd();
    app.waitFor(() -> app.texts().contains("Gry miejskie"));
    app.tap("Gry miejskie");
    app.waitFor(() -> app.texts().contains(title));
    app.tap(title);
    // Rozpocznij starts once the quest has come from the server.
    app.waitFor(() -> app.texts().contains("Rozpocznij") && app.texts().contains("2,5 km"));
  }

  private QuestPlayController play() {
    app.tap("Rozpocznij");
    app.waitFor(() -> top() instanceof QuestPlayController);
    return (QuestPlayController) top();
  }

  private com.bluelinelabs.conductor.Controller top() {
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    // The last backstack entry is the controller on top.
    return backstack.get(backstack.size() - 1).controller();
  }

  private List<String> markers() {
    MapView mapView = app.activity().findViewById(R.id.map_view);
    List<String> titles = new ArrayList<>();
    // The getMapAsync callback fills titles; idle runs pending work so the callback has run before
    // the list is returned, otherwise the list would be empty.
    mapView.getMapAsync(map -> {
      for (Marker marker : map.getMarkers()) {
        titles.add(marker.getTitle());
      }
    });
    app.idle();
    return titles;
  }

  /**
   * Taps the answers whose box must change, then Odpowiedz.
   */
  private void answer(QuestPlayController play, boolean... ticks) {
    for (int i = 0; i < ticks.length; i++) {
      // Only boxes whose state differs from the wanted tick are tapped, so a box still checked
      // from a wrong attempt isn't switched off by accident. Each tap hits the label, child 1 of
      // the checkbox's parent.
      if (play.getAnswerCheckBoxes().get(i).isChecked() != ticks[i]) {
        app.tap(((TextView) ((ViewGroup) play.getAnswerCheckBoxes().get(i).getParent()).getChildAt(1)).getText().toString());
      }
    }
    app.tap("Odpowiedz");
  }

  private static String dialogText() {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Reads the message of the most recent dialog, so a dialog must already have been shown.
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
    // The password is masked word by word with dots: 5, 6 and 5 letters, the same lengths as the
    // three words of the final STARE MIASTO ŚRODY.
    assertTrue(app.texts().contains("..... ...... ....."));
  }

  @Test
  public void distanceFollowsTheLocationTheQuestionComesWithinThePointsRadiusHelpAndGpsOffSaySo() {
    openQuest("Tajemnice rynku");
    QuestPlayController play = play();
    app.waitFor(() -> app.texts().contains("Idź do ratusza."));

    // Between the two moves the latitude rises by 0.0091°, and the distance shown drops from 1001
    // m to 11 m (about 111 km per degree); the question stays hidden at 1001 m and appears at 11
    // m.
    app.moveTo(52.2200, 17.2760);
    app.waitFor(() -> app.texts().contains("Idź do ratusza.\n\n1001 m"));
    assertFalse(app.texts().contains("Z którego wieku pochodzi ratusz?"));

    app.moveTo(52.2291, 17.2760);
    app.waitFor(() -> app.texts().contains("Z którego wieku pochodzi ratusz?"));
    assertTrue(app.texts().containsAll(Arrays.asList("XIX", "XV", "Idź do ratusza.\n\n11 m")));
    assertEquals(2, play.getAnswerCheckBoxes().size());

    app.tap("Pomoc");
    assertEquals("Ratusz stoi na środku rynku.", dialogText());
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // Turning GPS off during play is expected to replace the open help dialog's text with the GPS
    // message.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    app.idle();
    assertEquals("Aby korzystać z questu wymagana jest włączona lokalizacja GPS", dialogText());

    // Once the quest is left, GPS going off again is none of its business.
    app.tap("Zamknij");
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // Back leaves the play screen, and the wait confirms it is gone before GPS is turned off
    // again.
    app.activity().onBackPressed();
    app.waitFor(() -> !(top() instanceof QuestPlayController));
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    app.idle();
    // The latest dialog is still the GPS dialog closed earlier, so no new dialog has appeared.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void onlyExactlyTheRightAnswersLeadOnAndTheLastPointEndsTheQuest() {
    openQuest("Tajemnice rynku");
    QuestPlayController play = play();
    app.waitFor(() -> app.texts().contains("Idź do ratusza."));

    app.moveTo(52.2290, 17.2760);
    app.waitFor(() -> app.texts().contains("Z którego wieku pochodzi ratusz?"));
    // Both boxes ticked is wrong, because only the first answer is right.
    answer(play, true, true);
    assertTrue(app.texts().contains("Błędna odpowiedź, spróbuj jeszcze raz"));
    app.tap("Zamknij");
    assertFalse(app.texts().contains("Błędna odpowiedź, spróbuj jeszcze raz"));
    assertTrue(app.texts().contains("Z którego wieku pochodzi ratusz?"));

    // answer only unticks the second box here; the first stays ticked from the previous attempt.
    answer(play, true, false);
    assertFalse(app.texts().contains("Z którego wieku pochodzi ratusz?"));
    // One solved point reveals one word: STARE shows and the other two words stay masked.
    assertTrue(app.texts().containsAll(Arrays.asList("Idź do kościoła farnego.", "STARE ...... .....", "XIX")));

    app.moveTo(52.2310, 17.2790);
    app.waitFor(() -> app.texts().contains("Ile wież ma kościół?"));
    answer(play, false, true);
    app.moveTo(52.2400, 17.2900);
    app.waitFor(() -> app.texts().contains("Co rośnie w parku?"));
    // The park question has three answers, and only the first two together are right, so ticking
    // the first alone fails.
    answer(play, true, false, false);
    assertEquals("Błędna odpowiedź, spróbuj jeszcze raz", dialogText());
    app.tap("Zamknij");
    answer(play, true, true, false);

    // The last point's right answer ends the quest, and the dialog shows the full password.
    assertEquals("Gratulacje! Quest ukończony. Hasło: STARE MIASTO ŚRODY", dialogText());
    assertTrue(app.texts().containsAll(Arrays.asList("Quest ukończony", "STARE MIASTO ŚRODY")));
  }
}
