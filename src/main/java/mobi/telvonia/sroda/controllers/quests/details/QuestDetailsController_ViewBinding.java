/*
 * Binds the quest detail controller's buttons, texts, icons and icon container to views looked up
 * by id in the inflated layout, on top of the fields the base details binding fills. The
 * constructor assigns the fields and unbind clears them. After unbind the binding is spent, and a
 * second unbind throws.
 */
package mobi.telvonia.sroda.controllers.quests.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController_ViewBinding;

public final class QuestDetailsController_ViewBinding extends BaseDetailsController_ViewBinding {
	private QuestDetailsController target;

	public QuestDetailsController_ViewBinding(QuestDetailsController target, View source) {
		// The base binding runs first so its fields are in place before this class adds its own,
		// and unbind mirrors that by releasing the base last.
		super(target, source);

		this.target = target;

		// Each lookup throws if the id is missing from the layout or the view has another type.
		// The quoted field name is used only in that error message.
		target.startBtn = Utils.findRequiredViewAsType(source, R.id.scan_dialog_number, "field 'startBtn'", AppCompatButton.class);
		target.navigationBtn = Utils.findRequiredViewAsType(source, R.id.quiz_intro_scroll_view, "field 'navigationBtn'", AppCompatButton.class);
		target.iconsContainer = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.image, "field 'iconsContainer'", ConstraintLayout.class);
		target.lenghtText = Utils.findRequiredViewAsType(source, butterknife.R.id.line3, "field 'lenghtText'", TextView.class);
		target.lengthImage = Utils.findRequiredViewAsType(source, butterknife.R.id.line1, "field 'lengthImage'", ImageView.class);
		target.timeText = Utils.findRequiredViewAsType(source, R.id.transitionToStart, "field 'timeText'", TextView.class);
		target.timeImage = Utils.findRequiredViewAsType(source, R.id.transitionToEnd, "field 'timeImage'", ImageView.class);
		target.durationText = Utils.findRequiredViewAsType(source, R.id.easeOut, "field 'durationText'", TextView.class);
		target.durationImage = Utils.findRequiredViewAsType(source, R.id.easeInOut, "field 'durationImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		QuestDetailsController target = this.target;
		// The target is nulled before the fields, so a repeated unbind fails here instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.startBtn = null;
		target.navigationBtn = null;
		target.iconsContainer = null;
		target.lenghtText = null;
		target.lengthImage = null;
		target.timeText = null;
		target.timeImage = null;
		target.durationText = null;
		target.durationImage = null;

		super.unbind();
	}
}
