/*
 * Row holder for the loading entry. The constructor binds the container and the progress bar
 * through ButterKnife, which is why those fields are not private. It then stores the context and
 * presenter that the adapter passed in.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.notifications_list.NotificationsListPresenter;

public class LoadingHolder extends RecyclerView.ViewHolder implements Loadable {
    @BindView(R.id.number_edit)
    protected LinearLayout container;

    @BindView(R.id.nutkibg)
    protected ProgressBar progressBar;
    private NotificationsListPresenter presenter;
    private Context context;

    public LoadingHolder(View itemView, Context context, NotificationsListPresenter presenter) {
        super(itemView);
        // Must run before container or progressBar is used; until then both fields are null.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;

    }

    @Override
    public void setLoading(boolean loading) {

    }

}
