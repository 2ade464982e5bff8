/*
 * Base RecyclerView adapter that keeps no item data of its own. Binding each row is handed to the
 * presenter with the row position, so the presenter's list decides what each holder shows.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends BaseHolder, M extends ListItem, Z extends BaseListView, P extends ListPresenter>  extends RecyclerView.Adapter<T>{
    protected final P presenter;
    protected Context context;

    public BaseAdapter(P presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        presenter.bindItem(position, holder);
    }
}
