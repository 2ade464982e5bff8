/*
 * Connects the quest list controller to its recycler view, swipe-refresh layout, view switcher and
 * progress bar by id. It releases those references again on unbind, so the controller no longer
 * holds the view tree.
 */
package mobi.telvonia.sroda.controllers.quests.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public final class QuestController_ViewBinding implements Unbinder {
	private QuestController target;

	public QuestController_ViewBinding(QuestController target, View source) {
		this.target = target;

		// Each required lookup throws when the id is absent or the view is of another type, so a
		// layout mismatch surfaces here at bind time.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main, "field 'recyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, butterknife.R.id.tag_transition_group, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.wrap_reverse, "field 'viewSwitcher'", ViewSwitcher.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.clip_vertical, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		QuestController target = this.target;
		// A second unbind throws, because the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.swipeRefreshLayout = null;
		target.viewSwitcher = null;
		target.progressBar = null;
	}
}
