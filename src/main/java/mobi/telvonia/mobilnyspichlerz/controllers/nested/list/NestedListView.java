/*
 * Operations the presenter invokes on its screen; NestedController implements them and supplies
 * the context used for the device token and string resources.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NestedListView extends MvpView {

    void showExhibits();

    void showMessage(String message);

    void hideProgress();

    void hideRefresh();

    void saveScrollPosition();

    void showEmptyView();

    Context getContext();
}
