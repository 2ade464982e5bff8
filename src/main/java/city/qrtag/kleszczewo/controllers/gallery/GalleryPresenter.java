/*
 * Keeps the filtered picture list and the selected index for the gallery, and tells the attached
 * view to show them.
 */
package city.qrtag.kleszczewo.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Iterator;
import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public class GalleryPresenter extends MvpBasePresenter<GalleryView> {

    /**
     * The list is passed in by the constructor and appended to by loadPictures, so it must be
     * cleared between loads.
     */
    private List<ArticleItem> pictures;


    private int currentPosition;

    public GalleryPresenter(List<ArticleItem> pictures) {
        this.pictures = pictures;
    }

    /**
     * Example: [text, P1, text, P3] with position 3. Both text items sit before index 3, so
     * currentPosition drops to 1 and the list becomes [P1, P3], with P3 selected. A removed item
     * at the selected index itself moves the selection to the item after it.
     */
    public void loadPictures(List<ArticleItem> additionalPictures, int position) {
         currentPosition = position;
        pictures.addAll(additionalPictures);
        int pos = 0;
        for(Iterator<ArticleItem> iterator = pictures.iterator(); iterator.hasNext();) {
            ArticleItem item = iterator.next();
            if (item.getType() != ArticleItem.ItemType.PICTURE) {
                // removed items before the selected one shift its index
                if(pos < position) {
                    currentPosition--;
                }
                iterator.remove();
            }
            pos ++;
        }
        // With no view attached, the data is kept but nothing is shown.
        ifViewAttached(view -> {
            view.showPictures();
        });
    }

    public List<ArticleItem> getPictures() {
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
