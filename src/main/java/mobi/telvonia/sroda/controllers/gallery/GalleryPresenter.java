/*
 * Holds the gallery's picture list and the selected index, filtering article items down to
 * pictures before the view shows them.
 */
package mobi.telvonia.sroda.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Iterator;
import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public class GalleryPresenter extends MvpBasePresenter<GalleryView> {
    private List<ArticleItem> pictures;
    private int position;

    public GalleryPresenter(List<ArticleItem> pictures) {
        this.pictures = pictures;
    }

    /**
     * Indexes are counted over the merged list, so position matches articles only when pictures
     * starts empty. A null articles list makes addAll throw.
     */
    public void loadPictures(List<ArticleItem> articles, int position){
        this.position = position;
        pictures.addAll(articles);

        // keep only pictures; every removed item before the selected one moves the selection back by one
        Iterator<ArticleItem> iterator = pictures.iterator();
        int counter = 0;
        while (iterator.hasNext()) {
            ArticleItem item = iterator.next();
            if (item.getType() != ArticleItem.ItemType.PICTURE) {
                // Example: [text, picture, text, picture] with position 3 drops indexes 0 and 2,
                // both below 3, giving two pictures and position 1. If the selected item is itself
                // removed, position is not shifted for it and points at the next picture.
                if (counter < position) this.position--;
                iterator.remove();
            }
            counter++;
        }

        ifViewAttached(gallery -> gallery.showPictures());
    }

    public List<ArticleItem> getPictures(){
        return pictures;
    }

    public int getPosition(){
        return position;
    }

    public void clearPictures() {
        pictures.clear();
    }

    public void setPosition(int position) {this.position = position;}
}
