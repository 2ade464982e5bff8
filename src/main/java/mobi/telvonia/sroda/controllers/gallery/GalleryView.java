/*
 * Callback the presenter runs once its filtered picture list is ready to display.
 */
package mobi.telvonia.sroda.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface GalleryView extends MvpView {
    public void showPictures();
}
