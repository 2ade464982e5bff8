/*
 * Fills a ControllerQuizScore's bound view fields from its inflated score layout and nulls them on
 * unbind. ButterKnife.bind in ControllerQuizScore.onCreateView runs this constructor, so every
 * field is set before onAttach reads it. All lookups are required except quizTitle and header,
 * which stay null when the layout lacks their ids. That is why onAttach checks quizTitle before
 * use.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ControllerQuizScore_ViewBinding implements Unbinder {
  private ControllerQuizScore target;

  public ControllerQuizScore_ViewBinding(ControllerQuizScore target, View source) {
    this.target = target;

    // Required lookup: a layout missing this id makes binding throw, with the quoted field name in
    // the message.
    target.correctAnswerContainer = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'correctAnswerContainer'", LinearLayout.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.search_mag_icon, "field 'scoreTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.touch_outside, "field 'timeTV'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'photo'", ImageView.class);
    // apla is bound as a plain View, so no type check is done beyond the lookup.
    target.apla = Utils.findRequiredView(source, R.id.quiz_text_title, "field 'apla'");
    target.yourScore = Utils.findRequiredViewAsType(source, R.id.enter_right, "field 'yourScore'", TextView.class);
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.exit_right, "field 'yourTime'", TextView.class);
    target.gainedPoints = Utils.findRequiredViewAsType(source, R.id.right_drawer_item, "field 'gainedPoints'", TextView.class);
    target.scoreCircle = Utils.findRequiredViewAsType(source, com.daimajia.swipe.R.id.right, "field 'scoreCircle'", LinearLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.snackbar_action, "field 'shareBtn'", FloatingActionButton.class);
    // Optional lookup: a layout without this id leaves quizTitle null instead of failing the bind.
    target.quizTitle = Utils.findOptionalViewAsType(source, R.id.right_drawer_list, "field 'quizTitle'", TextView.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.help_content, "field 'header'", ConstraintLayout.class);
    target.nextQuizButton = Utils.findRequiredViewAsType(source, R.id.reverseSawtooth, "field 'nextQuizButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ControllerQuizScore target = this.target;
    // Calling unbind twice throws, because the first call cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the controller's references to the old view hierarchy.
    target.correctAnswerContainer = null;
    target.scoreTV = null;
    target.timeTV = null;
    target.photo = null;
    target.apla = null;
    target.yourScore = null;
    target.yourTime = null;
    target.gainedPoints = null;
    target.scoreCircle = null;
    target.shareBtn = null;
    target.quizTitle = null;
    target.header = null;
    target.nextQuizButton = null;
  }
}
