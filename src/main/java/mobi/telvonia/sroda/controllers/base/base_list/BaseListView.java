/*
 * Contract between a list presenter and its screen. The presenter switches loading and empty
 * states on and off in pairs, reports failures as plain text and borrows the screen's Context for
 * requests.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Screen calls a list presenter makes for loading, empty and error states.
 */
public interface BaseListView extends MvpView {
    void showItems();
    void showLoading();
    void hideLoading();
    void showError(String message);
    Context getContext();
    void showEmpty();
    void hideEmpty();
}
