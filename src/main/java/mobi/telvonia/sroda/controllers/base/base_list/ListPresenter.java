/*
 * Base presenter for list screens that owns the item list and fills each row through bindItem,
 * whose behaviour subclasses define. checkEmpty shows the items and then toggles the empty state,
 * treating a null list like an empty one.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.util.List;

public abstract class ListPresenter<T extends BaseListView, M extends ListItem, R extends ListItemView> extends MvpBasePresenter<T> {
    public List<M> items;
    protected ReferenceHolder dataSource;
    protected int position = -1;

    public ListPresenter(List<M> items, ReferenceHolder dataSource) {
        this.items = items;
        this.dataSource = dataSource;
    }

    public abstract void bindItem(int position, R holder);

    public void refresh() {
        ifViewAttached(view -> {
            view.hideLoading();
            view.showLoading();
        });
    }

    public List<M> getItems() {
        return items;
    }

    public void setItems(List<M> items) {
        this.items = items;
    }

    public void checkEmpty() {
        ifViewAttached(view -> {
            view.showItems();
            if (items == null || items.isEmpty()) {
                view.showEmpty();
            } else {
                view.hideEmpty();
            }
        });
    }
}
