/*
 * Pager adapter that gives each page its own child router, rooted at a PhotoZoomController for the
 * picture at that position. The page count and the items both come from the GalleryController's
 * presenter list at the time of each call, so emptying that list shrinks the adapter.
 */
package city.qrtag.kleszczewo.controllers.gallery;

import androidx.annotation.NonNull;

import city.qrtag.kleszczewo.controllers.gallery.item.PhotoZoomController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

class GalleryPagerAdapter extends RouterPagerAdapter {

    final GalleryController controller;

    GalleryPagerAdapter(GalleryController controller, @NonNull Controller host) {
        super(host);
        this.controller = controller;
    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // position indexes the presenter's filtered list, not the argument list.
        final Controller child = new PhotoZoomController().withItem(controller.getPresenter().getPictures().get(position));
        router.setRoot(RouterTransaction.with(child));
    }

    @Override
    public int getCount() {
        return controller.getPresenter().getPictures().size();
    }
}
