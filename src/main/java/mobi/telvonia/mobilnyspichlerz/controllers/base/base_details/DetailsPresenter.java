/*
 * Presenter base holding the repository, the requested item id and the currently loaded item.
 * Subclasses implement loadDetails to fetch the item and refreshDetails to redraw the view from
 * the item already held.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

public abstract class DetailsPresenter<T extends DetailsView, I extends DetailsItem> extends MvpBasePresenter<T> {

    /**
     * Read by the controller on detach to save it, and replaced through setDetails on restore
     * before refreshDetails runs.
     */
    public I details;
    protected ReferenceHolder repository;
    protected Integer itemId;

    public DetailsPresenter(ReferenceHolder repository, Integer itemId) {
        this.repository = repository;
        this.itemId = itemId;
    }

    public abstract void loadDetails();

    /**
     * Called only after setDetails has supplied a restored item, so it should draw from details
     * rather than fetch.
     */
    public abstract void refreshDetails();

    public void setDetails(I details) {
        this.details = details;
    }

    public I getDetails() {
        return this.details;
    }


}
