/*
 * Hosts the whole app. onCreate binds the views, attaches the Conductor router to container,
 * builds the Google API client and binds the PlaybackService, then loadSettings fetches the
 * settings. Only a successful settings answer reaches showHome, which creates the MainPresenter,
 * loads routes and coupon categories and sets the root dashboard, so presenter stays null until
 * then. The presenter works on the item sets it shares with this activity and calls back through
 * MainView for the next box, the loading state and the playback progress. Tiles get their
 * listeners from getClickListener, and every screen change passes through navigateTo.
 */
package mobi.telvonia.sroda.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.services.ServiceLocator;

import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.app.base.data.ReferenceHolder;
import core.app.common.model.Item;
import core.app.common.services.PlaybackService;
import core.app.common.ui.views.BackgroundLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;
import mobi.telvonia.sroda.activities.main.routes.RouteRepository;
import mobi.telvonia.sroda.controllers.map.plan.PlanController;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategoriesCallback;
import mobi.telvonia.sroda.controllers.notifications_list.NotificationsListController;
import mobi.telvonia.sroda.controllers.tags.TagController;
import mobi.telvonia.sroda.controllers.ControllerNumbers;
import mobi.telvonia.sroda.controllers.calendar.months.CalendarController;
import mobi.telvonia.sroda.controllers.nested.list.NestedController;
import mobi.telvonia.sroda.controllers.affiliation.AffiliationController;
import mobi.telvonia.sroda.controllers.category_coupons.list.CouponsListController;
import mobi.telvonia.sroda.controllers.category_coupons.list.transition.CouponSharedElementChangeHandler;
import mobi.telvonia.sroda.controllers.quiz.list.QuizListController;
import mobi.telvonia.sroda.controllers.planner.list.PlannerListController;
import mobi.telvonia.sroda.controllers.ScannerController;
import mobi.telvonia.sroda.controllers.stamps.details.StampsController;
import mobi.telvonia.sroda.controllers.ControllerSearch;
import mobi.telvonia.sroda.controllers.ControllerSocialMedia;
import mobi.telvonia.sroda.controllers.ControllerSubpage;
import mobi.telvonia.sroda.controllers.gallery.GalleryController;
import mobi.telvonia.sroda.start_section.data.StartContent;
import mobi.telvonia.sroda.controllers.route.list.RoutesListController;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.views.StartBackground;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;
import mobi.telvonia.sroda.controllers.quests.list.QuestController;

/**
 * The app's one activity: downloads the settings, then shows the home dashboard of the configured
 * layout in its Conductor container, with the routes drawer, the audio bar and the "next" box.
 */
public class MainActivity extends AppCompatActivity implements MainView {
  /**
   * The next box: beaconNextBtn shows the title of the current pending item, beaconNextSize how
   * many items remain, and the whole container is hidden when none remain.
   */
  TextView beaconNextSize;
  TextView beaconNextBtn;
  LinearLayout beaconNextContainer;
  /**
   * Opens the right drawer, which lists the routes.
   */
  FloatingActionButton audioFloatingButton;
  BackgroundLayout bgLayout;
  StartBackground background;
  RelativeLayout content;
  View leftDrawer;
  LinearLayout left_drawer_view;
  View rightDrawer;
  ListView rightDrawerList;
  ImageView settingsBtn;
  ImageView audioPlayBtn;
  ImageView audioHideBtn;
  AppCompatTextView audioDuration;
  AppCompatTextView audioTitle;
  AppCompatSeekBar seekBar;
  LinearLayout audioContainer;
  ImageView toolbarLogo;
  ViewGroup container;

  /**
   * Connected in onStart and disconnected in onStop, so it is connected only while the activity is
   * started.
   */
  GoogleApiClient apiClient;
  /**
   * Read by updateProgress and handed out by getPlaybackService; onCreate only starts the bind.
   */
  PlaybackService playbackService;
  /**
   * Null until the settings arrive and showHome runs.
   */
  private MainPresenter presenter;
  private Router router;
  private DrawerLayout drawerLayout;
  /**
   * Backs the right drawer's ArrayAdapter, which shows each route through RouteItem.toString. The
   * list is refilled in place, so the adapter always holds this same list.
   */
  private final List<RouteItem> routes = new ArrayList<>();
  // The guided visit's sets, kept by the presenter in place; pending in the route's order.
  private final Set<Item> selectedItems = new HashSet<>();
  private final Set<Item> pendingItems = new LinkedHashSet<>();
  /**
   * The pending item shown in the next box, which beaconNextBtn passes to presenter.selectItem;
   * null until showCurrentItem runs.
   */
  private Item currentItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    drawerLayout = findViewById(R.id.drawer_layout);
    // attachRouter restores a saved backstack from savedInstanceState; showHome sets a root only
    // when none was restored.
    router = Conductor.attachRouter(this, container, savedInstanceState);
    apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new ConnectionCallbacks(this)).build();
    // The bind completes asynchronously through ServiceConnector; BIND_AUTO_CREATE creates the
    // service when it isn't running.
    bindService(new Intent(this, PlaybackService.class), new ServiceConnector(this), Context.BIND_AUTO_CREATE);
    seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    rightDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, routes));
    settingsBtn.setOnClickListener(v -> drawerLayout.openDrawer(leftDrawer));
    audioFloatingButton.setOnClickListener(v -> drawerLayout.openDrawer(rightDrawer));
    // The play button toggles the presenter's run state.
    audioPlayBtn.setOnClickListener(v -> {
      if (presenter.isRunning()) presenter.stop();
      else presenter.start();
    });
    // Hiding only changes visibility; showRoute shows the bar again for the next route.
    audioHideBtn.setOnClickListener(v -> audioContainer.setVisibility(View.GONE));
    beaconNextBtn.setOnClickListener(v -> presenter.selectItem(currentItem));
    // Everything else waits for the settings: the presenter and the dashboard are created only in
    // the success path of this call.
    loadSettings();
  }

  private void loadSettings() {
    ServiceLocator.createService(ReferenceHolder.class).getSettings().enqueue(new Callback<AppSettings>() {
      @Override
      public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
        // A non-2xx code and an empty body both count as failure. For example, HTTP 500 reaches
        // onFailure with an exception reading "HTTP 500", so both cases end in the same toast and
        // no home screen.
        if (response.isSuccessful() && response.body() != null) {
          // The settings must be stored before showHome, which reads the layout from them.
          AppComponent.getInstance().setSettings(response.body());
          showHome();
        } else {
          onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
      }

      @Override
      public void onFailure(Call<AppSettings> call, Throwable t) {
        // Only a toast: nothing retries, and the container stays without a root controller.
        Toast.makeText(MainActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Builds the tiles from the settings and puts the configured layout's dashboard in the
   * container.
   */
  private void showHome() {
    // The presenter gets both sets by reference, so what it does to them is what showContent and
    // showCurrentItem read here.
    presenter = new MainPresenter(this, selectedItems, pendingItems, ServiceLocator.createService(ReferenceHolder.class));
    presenter.loadRoutes();
    loadRouteList();
    // The answer goes to CouponCategoriesCallback; nothing here waits for it.
    ServiceLocator.createService(ReferenceHolder.class).getCouponCategories().enqueue(new CouponCategoriesCallback());
    // After a recreation the router already holds the restored screens, so the dashboard is set
    // only when there is no root yet.
    if (!router.hasRootController()) {
      router.setRoot(RouterTransaction.with(presenter.createLayoutController(AppComponent.getInstance().getSettings().getLayout())));
    }
  }

  /**
   * Fills the routes drawer from the server; without an answer it stays empty.
   */
  private void loadRouteList() {
    ServiceLocator.createService(ReferenceHolder.class).getAudioRoutes().enqueue(new Callback<List<RouteItem>>() {
      @Override
      public void onResponse(Call<List<RouteItem>> call, Response<List<RouteItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
          // The contents are replaced rather than the list, so the adapter keeps its list and
          // notifyDataSetChanged redraws it.
          routes.clear();
          routes.addAll(response.body());
          ((ArrayAdapter<?>) rightDrawerList.getAdapter()).notifyDataSetChanged();
        }
      }

      @Override
      public void onFailure(Call<List<RouteItem>> call, Throwable t) {
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    apiClient.connect();
  }

  @Override
  protected void onStop() {
    apiClient.disconnect();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // The presenter is null when the settings never arrived. cancelTimer stops the timer whose
    // thread calls updateProgress.
    if (presenter != null) {
      presenter.cancelTimer();
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // The router pops its own backstack first; only when it has nothing left to pop does the
    // activity take the usual back action.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  public MainPresenter getPresenter() {
    return presenter;
  }

  public Router getRouter() {
    return router;
  }

  /**
   * Opens a screen above the current one, or in its place.
   */
  public void navigateTo(ControllerTransaction transaction) {
    RouterTransaction routerTransaction = RouterTransaction.with(transaction.getController()).tag(transaction.getTag());
    // Shared elements take precedence over the animated flag: a transaction with both gets the
    // coupon change handler, and one with neither sets no change handler.
    if (transaction.hasSharedElements()) {
      routerTransaction.pushChangeHandler(new CouponSharedElementChangeHandler(transaction.getSharedElementNames()))
          .popChangeHandler(new CouponSharedElementChangeHandler(transaction.getSharedElementNames()));
    } else if (transaction.isAnimated()) {
      routerTransaction.pushChangeHandler(new FadeChangeHandler()).popChangeHandler(new FadeChangeHandler());
    }
    // A replace swaps out the top screen, so back skips it; a push keeps the current screen below
    // the new one.
    if (transaction.isReplace()) {
      router.replaceTopController(routerTransaction);
    } else {
      router.pushController(routerTransaction);
    }
  }

  public FragmentManager getMainFragmentManager() {
    return getSupportFragmentManager();
  }

  View getOverlayView() {
    return audioContainer;
  }

  /**
   * position indexes routes as the drawer shows them. The choice goes out through RouteRepository
   * to its subscribers, not straight to the presenter.
   */
  void onItemClick(int position) {
    drawerLayout.closeDrawer(rightDrawer);
    RouteRepository.getInstance().select(routes.get(position));
  }

  /**
   * The logo leads back to the home dashboard.
   */
  void onKartaLogoClick() {
    router.popToRoot();
  }

  /**
   * The screen a start-section item of this type opens (null: none).
   */
  @Override
  public View.OnClickListener getClickListener(int type) {
    // Each lambda builds its controller only when clicked, so every tap opens a new instance. A
    // type with no case, for example 14, gets null.
    switch (type) {
      case 3:
        return v -> navigateTo(new ControllerTransaction(new PlanController(), "PlanController", true, false));
      case 19:
        return v -> navigateTo(new ControllerTransaction(new TagController(), "tags", true, false));
      case 21:
        return v -> navigateTo(new ControllerTransaction(new NotificationsListController(), "notifications", true, false));
      case 2:
        return v -> navigateTo(new ControllerTransaction(new NestedController().setPosition(0), "NestedController", true, false));
      case 13:
        return v -> navigateTo(new ControllerTransaction(new ControllerNumbers(), "ControllerNumbers", true, false));
      case 12:
        return v -> navigateTo(new ControllerTransaction(new CouponsListController(), "CouponsListController", true, false));
      case 20:
        return v -> navigateTo(new ControllerTransaction(new AffiliationController(), "AffiliationController", true, false));
      case 5:
        return v -> navigateTo(new ControllerTransaction(new QuizListController(), "QuizListController", true, false));
      case 15:
        return v -> navigateTo(new ControllerTransaction(new PlannerListController(), "PlannerListController", true, false));
      case 6:
        return v -> navigateTo(new ControllerTransaction(new CalendarController(), "CalendarController", true, false));
      case 17:
        return v -> navigateTo(new ControllerTransaction(new StampsController(), "StampsController", true, false));
      case 18:
        return v -> navigateTo(new ControllerTransaction(new ScannerController(), "ScannerController", true, false));
      case 1:
        // Types 1, 7, 8 and 9 first load their content through StartContent and navigate only from
        // its callback. Types 7, 8 and 9 share the media load and differ only in the page built
        // from it.
        return v -> StartContent.article(this, article -> navigateTo(new ControllerTransaction(new ControllerSubpage().setData(article), "ControllerSubpage", true, false)));
      case 7:
        return v -> StartContent.media(this, media -> navigateTo(new ControllerTransaction(StartContent.audioPage(media), "ControllerVPMP3", true, false)));
      case 8:
        return v -> StartContent.media(this, media -> navigateTo(new ControllerTransaction(StartContent.videoPage(media), "ControllerVPMP4", true, false)));
      case 9:
        return v -> StartContent.media(this, media -> navigateTo(new ControllerTransaction(GalleryController.newInstance(media, 0), "GalleryController", true, false)));
      case 10:
        return v -> navigateTo(new ControllerTransaction(new ControllerSearch(), "ControllerSearch", true, false));
      case 11:
        return v -> navigateTo(new ControllerTransaction(new ControllerSocialMedia(), "ControllerSocialMedia", true, false));
      case 4:
        return v -> navigateTo(new ControllerTransaction(new RoutesListController(), "RoutesListController", true, false));
      case 16:
        return v -> navigateTo(new ControllerTransaction(new QuestController(), "QuestController", true, false));
      default:
        return null;
    }
  }

  @Override
  public void setLoading(boolean isLoading) {
    audioPlayBtn.setEnabled(!isLoading);
  }

  @Override
  public void showContent() {
    // The count comes from the presenter, but the item shown is the first of pendingItems, which
    // keeps the route's order. This relies on pendingItems holding an item whenever the count is
    // positive. For example, 3 remaining shows the first pending point with "3".
    int remaining = presenter.countRemaining();
    if (remaining > 0) {
      showCurrentItem(pendingItems.iterator().next(), remaining);
    } else {
      showEmptyState();
    }
  }

  @Override
  public void showCurrentItem(Item pendingItem, int remaining) {
    currentItem = pendingItem;
    beaconNextContainer.setVisibility(View.VISIBLE);
    beaconNextBtn.setText(pendingItem.getTitle());
    beaconNextSize.setText(String.valueOf(remaining));
  }

  @Override
  public void showEmptyState() {
    beaconNextContainer.setVisibility(View.GONE);
  }

  @Override
  public void setTitle(String title) {
    super.setTitle(title);
    audioTitle.setText(title);
  }

  @Override
  public void showRoute(RouteItem selectedItem) {
    // The post runs BringToFrontRunnable after the current layout pass, once the bar has been made
    // visible.
    audioContainer.setVisibility(View.VISIBLE);
    audioContainer.post(new BringToFrontRunnable(this));
    // Re-enables the play button that an earlier loading state may have disabled.
    setLoading(false);
    // A new route starts its guided visit from its first point.
    presenter.reset();
    presenter.setItems(selectedItem.getItems());
  }

  @Override
  public PlaybackService getPlaybackService() {
    return playbackService;
  }

  /**
   * Called each second from the presenter's timer thread: moves the seek bar and the time.
   */
  @Override
  public void updateProgress() {
    // The timer thread must not touch views, so the updates are posted to the UI thread.
    runOnUiThread(() -> {
      // The maximum is set on every tick, so a new track's duration is taken up without a separate
      // call.
      seekBar.setMax(playbackService.getDuration());
      seekBar.setProgress(playbackService.getPosition());
      // Positions are in milliseconds. For example, 125400 ms gives 125 s, which shows as "2:05";
      // Locale.US keeps ASCII digits whatever the device locale.
      int seconds = playbackService.getPosition() / 1000;
      audioDuration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    });
  }

  /**
   * A details screen locks the side drawers.
   */
  public void setDetailsMode(boolean detailsMode) {
    drawerLayout.setDrawerLockMode(detailsMode ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
  }

  /**
   * Shows or hides the button of the routes drawer.
   */
  public void setNavigationVisible(boolean visible) {
    audioFloatingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * A single player for the whole activity, reached by the screens through getAudioPlayer. Playing
   * a new source from one screen therefore releases the file another screen was playing.
   */
  private final AudioPlayer audioPlayer = new AudioPlayer();

  public AudioPlayer getAudioPlayer() {
    return audioPlayer;
  }

  /**
   * Shows or hides the toolbar row (full-screen screens hide it).
   */
  public void setAppBarVisible(boolean visible) {
    findViewById(R.id.main_toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
