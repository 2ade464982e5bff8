/*
 * Opens the plans screen from the Mapa tile and checks both modes chosen by planModuleType. The
 * file mode fills a plan spinner and an ImageView, and the map mode fills a group spinner and the
 * map's markers. markers finds the MapView inside R.id.map_view and idles the looper so
 * getMapAsync's callback has run. With no map it returns an empty list, so the waits simply keep
 * polling. The bottom navigation switches sections, which changes the groups and markers shown.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plans screen (start-section type 3) in its two modes, from the home tile "Mapa".
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
  private final AppRunner app;

  public PlansTest() throws Exception {
    app = new AppRunner();
  }

  @After
  public void stop() {
    app.stop();
  }

  private <T extends View> T view(int id) {
    return app.activity().findViewById(id);
  }

  /**
   * Reads the adapter's items through toString; a spinner with no adapter yields an empty list.
   */
  private static List<String> items(Spinner spinner) {
    List<String> items = new ArrayList<>();
    for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
      items.add(spinner.getAdapter().getItem(i).toString());
    }
    return items;
  }

  /**
   * Depth-first search that returns the view itself if it is a MapView, otherwise the first
   * MapView among its descendants, or null.
   */
  private static MapView mapView(View view) {
    if (view instanceof MapView) {
      return (MapView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      MapView found = mapView(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * The titles of the markers on the plans screen's map.
   */
  private List<String> markers() {
    MapView mapView = mapView(view(R.id.map_view));
    // A one-element array lets the callback lambda store the map, since a lambda can only capture
    // effectively final locals.
    GoogleMap[] map = new GoogleMap[1];
    if (mapView != null) {
      mapView.getMapAsync(googleMap -> map[0] = googleMap);
      app.idle();
    }
    List<String> titles = new ArrayList<>();
    for (Marker marker : map[0] == null ? new ArrayList<Marker>() : map[0].getMarkers()) {
      titles.add(marker.getTitle());
    }
    return titles;
  }

  /**
   * Tells the two plans apart by shape: true when "width greater than height" matches wide, false
   * when no drawable is set.
   */
  private static boolean shows(ImageView view, boolean wide) {
    Drawable picture = view.getDrawable();
    return picture != null && (picture.getIntrinsicWidth() > picture.getIntrinsicHeight()) == wide;
  }

  @Test
  public void planModeListsThePlansAndShowsTheChosenOnesImage() {
    app.withSetting("planModuleType", "modul_planow_plik").start();
    app.tap("Mapa");
    Spinner plans = view(R.id.position);
    ImageView image = view(R.id.map_spinner);

    // The first plan is 40x20 px, the second 20x40.
    app.waitFor(() -> shows(image, true));
    assertEquals(Arrays.asList("Plan centrum", "Plan parku"), items(plans));
    // In plan mode both the map and the bottom navigation are GONE.
    assertEquals(View.GONE, view(R.id.map_view).getVisibility());
    assertEquals(View.GONE, view(R.id.bottom_sheet_header).getVisibility());

    // The screen asks for the plans twice; a late second answer sets the spinner back to the
    // first plan, and a person picks the second again.
    app.waitFor(() -> {
      // The selection is set only when it differs, so polling doesn't trigger a new selection each
      // time; the wait ends once the 20x40 image shows.
      if (plans.getSelectedItemPosition() != 1) {
        plans.setSelection(1);
      }
      return shows(image, false);
    });
  }

  @Test
  public void mapModeShowsThePlacesOfTheChosenGroup() {
    app.start();
    app.tap("Mapa");
    Spinner groups = view(R.id.media_actions);

    // Default settings give map mode, and the first group's three places must appear as markers in
    // this order.
    app.waitFor(() -> markers().equals(Arrays.asList("Rynek", "Kolegiata", "Ratusz")));
    assertEquals(Arrays.asList("Szlak zabytków", "Szlak rowerowy"), items(groups));
    assertEquals(View.GONE, view(R.id.map_spinner).getVisibility());

    // Position 1 is Szlak rowerowy, the second group.
    groups.setSelection(1);
    // The group's third place has no location: it is left out.
    app.waitFor(() -> markers().equals(Arrays.asList("Park Planty", "Jezioro")));
  }

  @Test
  public void bottomNavigationSwitchesSections() {
    app.start();
    app.tap("Mapa");
    // The test waits for markers before reading the menu, so the screen is fully built.
    app.waitFor(() -> markers().contains("Rynek"));
    Menu menu = ((BottomNavigationView) view(R.id.bottom_sheet_header)).getMenu();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    // Types 4, 5, 6 and 3 in that order; type 3 under its own title.
    assertEquals(Arrays.asList("Trasy", "Quiz", "Kalendarz", "Wszystkie"), titles);

    // Tapping a menu title switches the section: Kalendarz brings one group and two places.
    app.tap("Kalendarz");
    app.waitFor(() -> markers().equals(Arrays.asList("Hala sportowa", "Amfiteatr")));
    assertEquals(Arrays.asList("Miejsca wydarzeń"), items(view(R.id.media_actions)));

    app.tap("Quiz");
    app.waitFor(() -> markers().equals(Arrays.asList("Muzeum")));

    app.tap("Trasy");
    app.waitFor(() -> markers().equals(Arrays.asList("Rynek", "Kolegiata", "Ratusz")));
  }
}
