/*
 * Adapts the presenter's item list to a RecyclerView with two kinds of row: notification rows and
 * a loading row. The presenter holds the only data store, because the item count and each item
 * lookup are delegated to it. A view type is chosen from that list, and a matching holder is built
 * for it. Binding is handed back to the presenter together with the holder. Detached holders are
 * also reported to the presenter, and a load-more listener is kept for callers to set and read.
 */
package mobi.telvonia.sroda.controllers.notifications_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.notifications_list.NotificationsListPresenter;
import mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders.LoadingHolder;
import mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders.NotificationsHolder;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final NotificationsListPresenter presenter;
    /**
     * Passed to every holder this adapter creates; inflation uses the parent's context instead.
     */
    private Context context;
    private OnLoadMoreListener listener;


    public NotificationsAdapter(NotificationsListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public OnLoadMoreListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [a, null] give 100 for position 0 and 200 for position 1. These codes
        // must match the cases in onCreateViewHolder.
        int itemViewType = 0;

        // a null entry stands for the loading row
        if (presenter.getItems().get(position) != null) {
            itemViewType = 100;
        } else {
            itemViewType = 200;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than view type. A notification row gets both
        // the main and the details binding calls, and any other holder gets the loading binding.
        if (holder instanceof NotificationsHolder) {
            presenter.bindNotification(position, holder);
            presenter.bindNotificationDetails(position, holder);
        } else {
            presenter.bindLoading(position, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch(viewType) {
            case 100:
                viewHolder = new NotificationsHolder(inflater.inflate(R.layout.quiz_check_box, parent, false), context, presenter);
                break;
            case 200:
                viewHolder = new LoadingHolder(inflater.inflate(R.layout.quiz_item, parent, false), context, presenter);
                break;
            // An unknown view type falls back to a notification row, so a non-null holder is
            // always returned.
            default:
                viewHolder = new NotificationsHolder(inflater.inflate(R.layout.quiz_check_box, parent, false), context, presenter);
        }
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The base behaviour runs first, then the presenter is told this row has left the window.
        presenter.onHolderDetached(holder);
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

}
