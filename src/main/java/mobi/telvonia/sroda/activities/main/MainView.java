/*
 * Callbacks the presenter uses to drive the main screen. They cover loading and content states,
 * the current pending item with its remaining count, route display, access to the playback
 * service, and click listeners chosen by item type.
 */
package mobi.telvonia.sroda.activities.main;

import android.view.View;

import core.app.common.model.Item;
import core.app.common.services.PlaybackService;

import mobi.telvonia.sroda.activities.main.routes.RouteItem;

public interface MainView {

  void setLoading(boolean isLoading);

  void showContent();

  void showCurrentItem(Item pendingItem, int remaining);

  void showEmptyState();

  void setTitle(String title);

  void showRoute(RouteItem selectedItem);

  PlaybackService getPlaybackService();

  void updateProgress();

  View.OnClickListener getClickListener(int type);
}
