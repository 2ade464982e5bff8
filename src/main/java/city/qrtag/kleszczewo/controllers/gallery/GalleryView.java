/*
 * View side of the gallery; the presenter calls showPictures after a load.
 */
package city.qrtag.kleszczewo.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface GalleryView extends MvpView {
    void showPictures();
}
