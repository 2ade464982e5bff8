/*
 * Calls the planner presenter makes back on its list screen.
 */
package mobi.telvonia.sroda.controllers.planner.list;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlannerListView extends MvpView {

    void showList();
    void removeItem(int position);
    void showMessage(String s);
}
