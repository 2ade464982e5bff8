/*
 * Turns a swipe on a planner row into removal of that campaign. Dragging is refused.
 */
package mobi.telvonia.sroda.controllers.planner.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import mobi.telvonia.sroda.controllers.planner.list.recyclerview.PlannerItemView;

class PlannerSwipeCallback extends ItemTouchHelper.SimpleCallback {

    final PlannerListController controller;

    PlannerSwipeCallback(PlannerListController controller, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.controller = controller;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Returning false refuses every reorder.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the row's current adapter position and its campaign id to the presenter, which
        // updates the list, the database and the view.
        controller.getPresenter().removeCampaign(viewHolder.getAdapterPosition(), ((PlannerItemView) viewHolder).getId());
    }
}
