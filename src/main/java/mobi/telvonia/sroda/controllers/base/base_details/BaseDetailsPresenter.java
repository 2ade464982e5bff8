package mobi.telvonia.sroda.controllers.base.base_details;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

/**
 * Holds the item shown on a details screen; subclasses load it by itemId and render it to the
 * view.
 */
public abstract class BaseDetailsPresenter<T extends BaseDetailsView, I extends DetailsItem> extends MvpBasePresenter<T> {
    protected ReferenceHolder dataSource;
    protected Integer itemId;
    public I item;


    public BaseDetailsPresenter(ReferenceHolder dataSource, Integer itemId) {
        this.dataSource = dataSource;
        this.itemId = itemId;
    }

    /**
     * Lets a restored item be handed back without loading it again.
     */
    public void setItem(I item) {
        this.item = item;
    }

    public I getItem() {
        return item;
    }

    public abstract void loadItem();

    public abstract void renderItem();

}
