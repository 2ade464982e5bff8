/*
 * Contract the presenter uses to update the stamp card screen. StampsController implements it and
 * posts the display methods to the UI thread, while getContext returns the activity directly.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import mobi.telvonia.sroda.controllers.stamps.details.ui.StampView;

public interface StampsView extends MvpView {
    void showStamps(List<StampView> stamps);
    void showBanner(String url, String description);
    Context getContext();
    void showCollected(String title);
    void showDiscoverButton();
    void clearStamps();
    void showTitle(String title);

    void showDialog(DialogFragment dialog, String tag);

    void showSnackbar(String title);
}
