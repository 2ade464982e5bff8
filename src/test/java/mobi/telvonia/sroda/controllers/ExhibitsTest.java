/*
 * Walks the exhibits screens. The home tile lists groups before exhibits, a group opens its own
 * list, and an exhibit opens ItemController with its description, links, pages and audio. Other
 * tests take the server away: saved state and back navigation must work without new requests, and
 * the list falls back to exhibits stored in Realm with a retry button. A server restarted on the
 * old port then serves the retry, and the number screen opens an exhibit by its typed number.
 */
package mobi.telvonia.sroda.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;

import io.realm.Realm;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.AppRunner;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.offline.model.OfflineExhibition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExhibitsTest {
  private final AppRunner app;
  /**
   * Set only by a test that starts a second server; stop shuts it down alongside the runner.
   */
  private StubApiServer restarted;

  public ExhibitsTest() throws Exception {
    app = new AppRunner();
  }

  @Before
  public void clearStore() {
    Realm.getDefaultInstance().deleteAll();
  }

  @After
  public void stop() {
    app.stop();
    if (restarted != null) {
      restarted.stop();
    }
  }

  private Controller top() {
    List<com.bluelinelabs.conductor.RouterTransaction> backstack = app.activity().getRouter().getBackstack();
    return backstack.get(backstack.size() - 1).controller();
  }

  private TextView view(int id) {
    // Looks up a view in the top controller's view. A controller with no view yet would throw
    // here, which showsItem guards against.
    return top().getView().findViewById(id);
  }

  private boolean showsItem(String text) {
    return top() instanceof ItemController && top().getView() != null
        && view(city.qrtag.kleszczewo.R.id.design_menu_item_action_area_stub).getText().toString().contains(text);
  }

  @Test
  public void exhibitsTileListsGroupsThenExhibitsAndOpensAnExhibit() {
    app.start();
    app.tap("Eksponaty");
    app.waitFor(() -> app.texts().contains("Herb Środy"));
    List<String> texts = app.texts();
    // Groups come first, in this order, then exhibits. Widok rynku is absent because it belongs to
    // a group.
    assertTrue(texts.indexOf("Malarstwo") < texts.indexOf("Rzemiosło"));
    assertTrue(texts.indexOf("Rzemiosło") < texts.indexOf("Herb Środy"));
    assertFalse(texts.contains("Widok rynku"));

    app.tap("Herb Środy");
    app.waitFor(() -> top() instanceof ItemController && app.texts().contains("Przód"));
    texts = app.texts();
    assertTrue(texts.contains("Herb Środy"));
    assertTrue(texts.contains("Tył"));
    CharSequence description = view(city.qrtag.kleszczewo.R.id.design_menu_item_action_area_stub).getText();
    assertTrue(description.toString().contains("Herb miasta z XV wieku"));
    // The description is Spanned, so its URLSpans give the link targets.
    URLSpan[] links = ((Spanned) description).getSpans(0, description.length(), URLSpan.class);
    assertEquals("https://example.org/herb", links[0].getURL());
    assertTrue(top().getView().findViewById(city.qrtag.kleszczewo.R.id.audio_seek).isShown());

    // The system ends the app and starts it again: the exhibit comes back from its saved state.
    app.server.stop();
    // With the server stopped, the exhibit can only come back from saved state, not from a new
    // request.
    app.restore();
    assertTrue(top() instanceof ItemController);
    assertTrue(app.texts().contains("Herb Środy"));
  }

  @Test
  public void aGroupOpensItsOwnListWhoseExhibitsOpenTheirDetails() {
    app.start();
    app.tap("Eksponaty");
    app.waitFor(() -> app.texts().contains("Malarstwo"));
    app.tap("Malarstwo");
    app.waitFor(() -> app.texts().contains("Widok rynku"));
    List<String> texts = app.texts();
    assertTrue(texts.containsAll(Arrays.asList("Malarstwo", "3", "Portrety", "Widok rynku", "Pejzaż znad Moskawy")));

    app.tap("Widok rynku");
    app.waitFor(() -> showsItem("Rynek w Środzie około 1900 roku."));
    // One page: the pager without tabs.
    assertFalse(top().getView().findViewById(butterknife.R.id.tag_unhandled_key_listeners).isShown());
    assertTrue(top().getView().findViewById(city.qrtag.kleszczewo.R.id.date).isShown());

    // Back: each list is shown again from its view state, without a new request.
    app.server.stop();
    app.activity().onBackPressed();
    app.waitFor(() -> app.texts().contains("Portrety"));
    app.activity().onBackPressed();
    app.waitFor(() -> app.texts().contains("Herb Środy"));
  }

  @Test
  public void withoutTheServerTheListComesFromTheLocalStoreAndRetryFetchesAgain() throws Exception {
    Realm realm = Realm.getDefaultInstance();
    realm.copyToRealm(new Gson().fromJson("{\"groups\":[{\"id\":30,\"parent\":0,\"title\":\"Zapisana grupa\"}],"
        + "\"exhibits\":[{\"id\":301,\"parent\":0,\"title\":\"Zapisany eksponat\"},{\"id\":302,\"parent\":30,\"title\":\"W grupie\"}]}", OfflineExhibition.class));
    app.start();
    // The server URL ends in ":PORT/", so a URL ending in ":41234/" gives 41234. A new server on
    // that port is reachable at the address the app already uses.
    int port = Integer.parseInt(app.server.getUrl().replaceAll(".*:(\\d+)/$", "$1"));
    app.server.stop();
    ConnectivityManager connectivity = (ConnectivityManager) app.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Both the server and the network are removed, so the list shows its offline message and the
    // retry button.
    shadowOf(connectivity).setActiveNetworkInfo(null);

    app.tap("Eksponaty");
    app.waitFor(() -> app.texts().contains("Zapisany eksponat"));
    List<String> texts = app.texts();
    // Only entries with parent 0 appear at the top, the stored group before the stored exhibit. W
    // grupie, whose parent is group 30, stays inside that group.
    assertTrue(texts.indexOf("Zapisana grupa") < texts.indexOf("Zapisany eksponat"));
    assertFalse(texts.contains("W grupie"));
    assertTrue(texts.containsAll(Arrays.asList("Brak połączenia z internetem", "Ponów")));

    // Reports a connected Wi-Fi network again before the retry.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // Uses the same data directory and port as the first server, so the retry reaches it.
    restarted = new StubApiServer(Paths.get("stubs/data"), port);
    app.tap("Ponów");
    app.waitFor(() -> app.texts().contains("Malarstwo"));
  }

  @Test
  public void theNumberScreenOpensTheTypedItemAndRefusesAnEmptyOrUnknownNumber() {
    app.start();
    app.tap("Numer obiektu");
    app.waitFor(() -> top() instanceof ControllerNumbers);
    app.tap("Otwórz");
    // An empty field is refused with a toast and the screen stays.
    assertEquals("Wpisz numer obiektu", ShadowToast.getTextOfLatestToast());
    assertTrue(top() instanceof ControllerNumbers);

    app.type("999");
    app.tap("Otwórz");
    // 999 matches no exhibit, so the fetch fails and the server-error toast appears.
    app.waitFor(() -> "Nie udało się pobrać danych z serwera".equals(ShadowToast.getTextOfLatestToast()));

    app.activity().onBackPressed();
    // The back press returns to the number screen, where a new number can be typed.
    app.waitFor(() -> top() instanceof ControllerNumbers);
    app.type("102");
    app.tap("Otwórz");
    // 102 is the same exhibit reached earlier through the Malarstwo list.
    app.waitFor(() -> showsItem("Rynek w Środzie około 1900 roku."));
    assertTrue(app.texts().contains("Widok rynku"));
  }
}
