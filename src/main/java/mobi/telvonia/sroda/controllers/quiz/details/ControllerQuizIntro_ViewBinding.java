/*
 * Copies view references from an inflated quiz intro layout into a ControllerQuizIntro's fields
 * and clears them again on unbind. The constructor looks up each id in the source view. Required
 * lookups fail when the view is missing, and optional ones leave the field null when the layout
 * lacks the id. unbind nulls every field it set and drops the target, so one binding serves
 * exactly one bind and one unbind.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.altbeacon.beacon.R;

public class ControllerQuizIntro_ViewBinding implements Unbinder {
  private ControllerQuizIntro target;

  public ControllerQuizIntro_ViewBinding(ControllerQuizIntro target, View source) {
    this.target = target;

    // scrollView, quizBG, backgroundColor and container are optional lookups, so code that uses
    // them must cope with null in layouts without these ids.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.radio, "field 'scrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.reached, "field 'title'", TextView.class);
    target.startQuizButton = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.ratio, "field 'startQuizButton'", AppCompatButton.class);
    target.photo = Utils.findRequiredViewAsType(source, city.qrtag.kleszczewo.R.id.quiz_title, "field 'photo'", ImageView.class);
    target.quizBG = Utils.findOptionalViewAsType(source, city.qrtag.kleszczewo.R.id.quiz_score_layout, "field 'quizBG'", LinearLayout.class);
    target.backgroundColor = Utils.findOptionalViewAsType(source, city.qrtag.kleszczewo.R.id.beacon_next_size, "field 'backgroundColor'", FrameLayout.class);
    target.container = Utils.findOptionalViewAsType(source, city.qrtag.kleszczewo.R.id.contentView, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ControllerQuizIntro target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.title = null;
    target.startQuizButton = null;
    target.photo = null;
    target.quizBG = null;
    target.backgroundColor = null;
    target.container = null;
  }
}
