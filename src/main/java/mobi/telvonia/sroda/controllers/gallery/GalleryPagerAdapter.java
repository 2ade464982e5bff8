/*
 * Supplies one page per picture in the gallery presenter's list, each page hosting a
 * PhotoZoomController in its own child router of the host controller.
 */
package mobi.telvonia.sroda.controllers.gallery;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import mobi.telvonia.sroda.controllers.gallery.item.PhotoZoomController;

class GalleryPagerAdapter extends RouterPagerAdapter {

    final GalleryController galleryController;

    GalleryPagerAdapter(GalleryController galleryController, Controller host) {
        super(host);
        this.galleryController = galleryController;
    }

    @Override
    public void configureRouter(Router router, int position) {
        // Each page's router gets its picture by index from the live presenter list.
        router.setRoot(RouterTransaction.with(
                new PhotoZoomController().withPicture(galleryController.getPresenter().getPictures().get(position))
        ));
    }

    @Override
    public int getCount() {
        // The count follows the presenter list, so it drops to zero once clearPictures empties it.
        return galleryController.getPresenter().getPictures().size();
    }
}
