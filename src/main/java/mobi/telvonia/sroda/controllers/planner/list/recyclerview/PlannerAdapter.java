/*
 * Feeds the planner rows to the RecyclerView and leaves all data and animation work to the
 * presenter. The item count is the size of the presenter's list, and each bind fills a holder and
 * then fades it in.
 */
package mobi.telvonia.sroda.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.planner.list.PlannerListPresenter;

public class PlannerAdapter extends RecyclerView.Adapter<PlannerHolder> {

    private Context context;
    private final PlannerListPresenter presenter;

    public PlannerAdapter(PlannerListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PlannerHolder holder, int position) {
        presenter.bindItem(position, holder, this.context);
        // Animating after binding lets setPosition first store the position that animateIn reads
        // for its fade duration.
        this.presenter.animateItemIn(position, holder);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getCampaigns().size();
    }

    @Override
    public PlannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_info_window, parent, false);
        return new PlannerHolder(view, this.context, this.presenter);
    }

    @Override
    public void onViewDetachedFromWindow(PlannerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running fade on rows leaving the screen, so recycled holders do not carry it.
        presenter.clearItemAnimation(holder);
    }
}
