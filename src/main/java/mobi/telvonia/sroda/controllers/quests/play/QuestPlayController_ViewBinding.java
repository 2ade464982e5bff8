/*
 * Attaches the quest play controller to its twelve views: a recycler view, four text fields
 * (direction, title, word and question title), a Google Maps view, the question card and its
 * answer row, a help button, a question button, the word container, and a plain view kept as
 * scanningApla. The constructor assigns them all, and unbind nulls them all after clearing its own
 * target, which makes a second unbind throw.
 */
package mobi.telvonia.sroda.controllers.quests.play;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class QuestPlayController_ViewBinding implements Unbinder {
	private QuestPlayController target;

	public QuestPlayController_ViewBinding(QuestPlayController target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.route_alert_desc, "field 'recyclerView'", RecyclerView.class);
		target.direction = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area_stub, "field 'direction'", TextView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.transition_current_scene, "field 'title'", TextView.class);
		target.word = Utils.findRequiredViewAsType(source, R.id.quiz_intro_start, "field 'word'", AppCompatTextView.class);
		target.questionTitle = Utils.findRequiredViewAsType(source, R.id.quiz_next, "field 'questionTitle'", TextView.class);
		// This field takes the Google Maps view class, not the planner's own MapView type used by
		// the map view state.
		target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
		target.questionContainer = Utils.findRequiredViewAsType(source, R.id.quiz_near_button, "field 'questionContainer'", CardView.class);
		// Bound with the untyped lookup, so the field receives a plain View and no cast check
		// happens.
		target.scanningApla = Utils.findRequiredView(source, R.id.schema_h_item_linear_layout, "field 'scanningApla'");
		target.questionContainerAnswers = Utils.findRequiredViewAsType(source, R.id.quiz_location_button, "field 'questionContainerAnswers'", LinearLayout.class);
		target.helpFab = Utils.findRequiredViewAsType(source, R.id.month_grid, "field 'helpFab'", FloatingActionButton.class);
		target.questionBtn = Utils.findRequiredViewAsType(source, R.id.quiz_list_recycler_view, "field 'questionBtn'", AppCompatButton.class);
		target.wordContainer = Utils.findRequiredViewAsType(source, 2131297151, "field 'wordContainer'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		QuestPlayController target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.direction = null;
		target.title = null;
		target.word = null;
		target.questionTitle = null;
		target.mapView = null;
		target.questionContainer = null;
		target.scanningApla = null;
		target.questionContainerAnswers = null;
		target.helpFab = null;
		target.questionBtn = null;
		target.wordContainer = null;
	}
}
