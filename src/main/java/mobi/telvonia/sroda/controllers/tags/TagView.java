/*
 * Calls the presenter makes on its screen: a Context for the device token, and showTags.
 */
package mobi.telvonia.sroda.controllers.tags;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface TagView extends MvpView {
    Context getContext();

    void showTags();
}
