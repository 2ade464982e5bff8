/*
 * Calls the presenter and its callback make on the list screen, plus a Context for requests,
 * strings and toasts.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NestedView extends MvpView {

    void showError(String error);

    void loadData();

    void hideProgressBar();

    void hideRefreshing();

    void saveScrollPosition();

    void hideRecyclerView();

    Context getContext();
}
