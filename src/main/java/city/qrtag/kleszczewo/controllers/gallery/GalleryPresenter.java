package city.qrtag.kleszczewo.controllers.gallery;

import city.qrtag.kleszczewo.controllers.news.details.model.NewsDetailItem;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the filtered picture list and the selected index within it.
 */
public class GalleryPresenter extends MvpBasePresenter<GalleryView> {

    private List<NewsDetailItem> pictures;


    private int currentPosition;

    public GalleryPresenter(List<NewsDetailItem> pictures) {
        this.pictures = pictures;
    }

    /**
     * Example: items [text, picture, picture] with position 2 give one removal before it, so
     * currentPosition becomes 1.
     */
    public void loadPictures(List<NewsDetailItem> additionalPictures, int position) {
         currentPosition = position;
        // Appends rather than replaces, so pictures already in the list stay. A null argument
        // throws.
        pictures.addAll(additionalPictures);
        int pos = 0;
        for(Iterator<NewsDetailItem> iterator = pictures.iterator(); iterator.hasNext();) {
            NewsDetailItem item = iterator.next();
            if (item.getType() != NewsDetailItem.ItemType.PICTURE) {
                // removed items before the selected one shift its index
                if(pos < position) {
                    currentPosition--;
                }
                iterator.remove();
            }
            pos ++;
        }
        // With no view attached the list still updates, but nothing is shown.
        ifViewAttached(viewState -> {
            viewState.showPictures();
        });
    }

    public List<NewsDetailItem> getPictures() {
        return pictures;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void clearPictures() {
        pictures.clear();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
