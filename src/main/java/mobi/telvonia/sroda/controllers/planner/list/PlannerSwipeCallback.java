package mobi.telvonia.sroda.controllers.planner.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x;

import mobi.telvonia.sroda.controllers.planner.list.recyclerview.PlannerItemView;

class PlannerSwipeCallback extends x.d_2 {

    final PlannerListController controller;

    PlannerSwipeCallback(PlannerListController controller, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.controller = controller;
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x holder, RecyclerView.x target) {
        return false;
    }

    @Override
    public void b(RecyclerView.x viewHolder, int direction) {
        // Java evaluates both arguments before the call, so the id is read while the list still
        // holds the row. The cast holds because the adapter only creates PlannerHolder.
        controller.getPresenter().removeCampaign(viewHolder.i(), ((PlannerItemView) viewHolder).getId());
    }
}
