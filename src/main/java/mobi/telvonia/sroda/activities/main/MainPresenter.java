/*
 * Presenter behind the main screen, holding the state that MainView renders. On construction it
 * turns each start-section item from the app settings into a SchemaItem with a click listener
 * supplied by the view. It keeps pending and selected item sets owned by the caller and shows the
 * first still-pending item as selections arrive. The route subscription and a one-second timer
 * push route changes and progress refreshes to the view. A one-letter layout id picks the
 * dashboard controller.
 */
package mobi.telvonia.sroda.activities.main;

import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import shared.app.core.di.AppComponent;
import core.app.common.model.Item;
import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;
import mobi.telvonia.sroda.activities.main.routes.RouteRepository;
import mobi.telvonia.sroda.controllers.dashboard.LayoutAController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutALessController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutBController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutBLessController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutCController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutDController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutEController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutFController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutGController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutHController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutIController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutJController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutKController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutLController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutMController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutNController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutOController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutPController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutQController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutRController;
import mobi.telvonia.sroda.controllers.dashboard.LayoutSController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.LayoutSchemaBuilder;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class MainPresenter implements MainPresenterContract {

  /**
   * Package-visible so ResultSubscriber and TimerTickTask can reach the view directly.
   */
  MainView view;
  /**
   * Null until the first start. ResultSubscriber cancels it when a new route arrives.
   */
  Timer timer;
  /**
   * Route stored by ResultSubscriber. start plays its audio, so a route must have arrived before
   * start is called.
   */
  RouteItem selectedItem;
  /**
   * True from start until stop or until a new route arrives.
   */
  boolean running;
  private ReferenceHolder dataSource;
  private List<SchemaItem> layouts;
  /**
   * Set passed in by the caller and mutated in place by reset and selection, so the caller sees
   * every change.
   */
  private Set<Item> selectedItems;
  /**
   * Set passed in by the caller. setItems refills it, and selection and countRemaining strip
   * selected items from it.
   */
  private Set<Item> pendingItems;
  /**
   * Whether a selection without changeOrder may go ahead. It turns false each time a next item is
   * shown, and reset or an accepted selection turns it back to true.
   */
  private boolean canAdvance = true;
  /**
   * Guards pendingItems during refill in setItems and during removal in selectItem; both methods
   * also synchronize on this presenter.
   */
  private final Object lock = new Object();
  private Integer position = 0;

  public MainPresenter(MainView view, Set<Item> selectedItems, Set<Item> pendingItems, ReferenceHolder dataSource) {
    this.view = view;
    this.selectedItems = selectedItems;
    this.pendingItems = pendingItems;
    this.dataSource = dataSource;
    loadLayouts();
  }

  /**
   * Rebuilds layouts in settings order, and an item of type 14 also marks the settings as needing
   * a reload. The view's getClickListener is called per item type, so the view must already supply
   * listeners when the presenter is constructed.
   */
  private void loadLayouts() {
    AppSettings settings = AppComponent.getInstance().getSettings();
    layouts = new ArrayList<>();
    for (StartSectionItem item : settings.getItems()) {
      LayoutSchemaBuilder builder = new LayoutSchemaBuilder();
      builder.setId(item.getId());
      builder.setTitle(item.getTitle());
      builder.setSubtitle(item.getSubtitle());
      builder.setClickListener(view.getClickListener(item.getType()));
      builder.setIconUrl(item.getImage());
      builder.setColor(ThemeUtils.resolveColor(item));
      SchemaItem schemaItem = builder.build();
      if (item.getType() == 14) {
        AppComponent.getInstance().getSettings().setReloadRequired(true);
      }
      layouts.add(schemaItem);
    }
  }

  public List<SchemaItem> getLayouts() {
    return layouts;
  }

  public boolean isRunning() {
    return running;
  }

  /**
   * Must follow start, since the timer is created there.
   */
  public void stop() {
    running = false;
    timer.cancel();
    view.getPlaybackService().stop();
  }

  /**
   * Plays the selected route's audio and schedules TimerTickTask with no delay and a 1000 ms
   * period. updateProgress therefore runs at once and then about every second on the timer's
   * background thread.
   */
  public void start() {
    running = true;
    view.getPlaybackService().play(selectedItem.getAudio());
    timer = new Timer();
    timer.scheduleAtFixedRate(new TimerTickTask(this), 0, 1000);
  }

  /**
   * Empties both shared sets and reopens advancing, so the next selection without changeOrder is
   * accepted.
   */
  public void reset() {
    pendingItems.clear();
    selectedItems.clear();
    canAdvance = true;
  }

  /**
   * Each route the repository emits goes to ResultSubscriber, which stops playback and shows the
   * route.
   */
  public void loadRoutes() {
    RouteRepository.getInstance().getRoutes().subscribe(new ResultSubscriber(this));
  }

  /**
   * Counting also strips selected items from the shared pending set. For example, pending {A,B,C}
   * with selected {B} leaves {A,C} and returns 2.
   */
  public int countRemaining() {
    pendingItems.removeAll(selectedItems);
    return pendingItems.size();
  }

  public Integer getPosition() {
    return position;
  }

  /**
   * Layouts a and b have a variant chosen when settings list more than six items: seven items give
   * LayoutAController, six give LayoutALessController. Ids c to s map one to one. Any other id
   * falls back to LayoutAController, and a null id throws NullPointerException from equals.
   */
  public Controller createLayoutController(String layoutId) {
    AppSettings settings = AppComponent.getInstance().getSettings();
    if (layoutId.equals("a")) {
      if (settings.getItems().size() > 6) {
        return new LayoutAController();
      } else {
        return new LayoutALessController();
      }
    } else if (layoutId.equals("b")) {
      if (settings.getItems().size() > 6) {
        return new LayoutBController();
      } else {
        return new LayoutBLessController();
      }
    } else if (layoutId.equals("c")) {
      return new LayoutCController();
    } else if (layoutId.equals("d")) {
      return new LayoutDController();
    } else if (layoutId.equals("e")) {
      return new LayoutEController();
    } else if (layoutId.equals("f")) {
      return new LayoutFController();
    } else if (layoutId.equals("g")) {
      return new LayoutGController();
    } else if (layoutId.equals("h")) {
      return new LayoutHController();
    } else if (layoutId.equals("i")) {
      return new LayoutIController();
    } else if (layoutId.equals("j")) {
      return new LayoutJController();
    } else if (layoutId.equals("k")) {
      return new LayoutKController();
    } else if (layoutId.equals("l")) {
      return new LayoutLController();
    } else if (layoutId.equals("m")) {
      return new LayoutMController();
    } else if (layoutId.equals("n")) {
      return new LayoutNController();
    } else if (layoutId.equals("o")) {
      return new LayoutOController();
    } else if (layoutId.equals("p")) {
      return new LayoutPController();
    } else if (layoutId.equals("q")) {
      return new LayoutQController();
    } else if (layoutId.equals("r")) {
      return new LayoutRController();
    } else if (layoutId.equals("s")) {
      return new LayoutSController();
    } else {
      return new LayoutAController();
    }
  }

  /**
   * Replaces the pending items with the given list and shows content. Selected items are left in
   * place, so the next selection still filters them out.
   */
  public synchronized void setItems(List<Item> items) {
    synchronized (lock) {
      pendingItems.clear();
      pendingItems.addAll(items);
      view.showContent();
    }
  }

  /**
   * An item that is already selected is ignored. Without changeOrder, a selection is refused while
   * canAdvance is false unless exactly one item is pending. For example, with pending {A,B},
   * selecting A leaves {B}; the view shows B with a count of 1 and canAdvance turns false. A later
   * non-reordering selection is then accepted only because one item remains.
   */
  public synchronized void selectItem(Item item, boolean changeOrder) {
    if (selectedItems.contains(item)) {
      return;
    }

    if (!changeOrder) {
      if (!canAdvance && pendingItems.size() != 1) {
        return;
      }

      canAdvance = true;
    }

    selectedItems.add(item);
    synchronized (lock) {
      pendingItems.removeAll(selectedItems);
      if (pendingItems.size() > 0) {
        // Copying into a list gives index access, and which item comes first depends on the
        // iteration order of the set the caller supplied.
        view.showCurrentItem(new ArrayList<>(pendingItems).get(0), pendingItems.size());
        canAdvance = false;
      } else {
        view.showEmptyState();
      }
    }
  }

  /**
   * Always allows reordering, so the canAdvance check is skipped.
   */
  public void selectItem(Item item) {
    selectItem(item, true);
  }

  /**
   * Tolerates a presenter that never started, since timer may still be null.
   */
  public void cancelTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }

  public void setPosition(Integer position) {
    this.position = position;
  }
}
