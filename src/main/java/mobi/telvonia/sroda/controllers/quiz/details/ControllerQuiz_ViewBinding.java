/*
 * Fills a ControllerQuiz's view fields from the inflated quiz layout and nulls them again on
 * unbind. Only exhibitionNumber, divider, nextButton and progressBar are required lookups, which
 * fail the bind when their ids are absent. The other nine are optional and stay null in layouts
 * that lack them. Code such as QuizLoadCallback reads these fields directly on the controller, so
 * it sees whatever this binding left there.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.sroda.views.CustomViewPager;
import mobi.telvonia.sroda.views.QuizQuestionView;

public class ControllerQuiz_ViewBinding implements Unbinder {
  private ControllerQuiz target;

  public ControllerQuiz_ViewBinding(ControllerQuiz target, View source) {
    this.target = target;

    target.exhibitionNumber = Utils.findRequiredViewAsType(source, R.id.exhibition_viewpager, "field 'exhibitionNumber'", TextView.class);
    // divider is bound as a plain View with no cast.
    target.divider = Utils.findRequiredView(source, R.id.done, "field 'divider'");
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.relative_layout_grid, "field 'nextButton'", AppCompatButton.class);
    // From here every lookup is optional except progressBar, so ControllerQuiz code must handle
    // null for the rest when the layout omits them.
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.column_reverse, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.main_layout_container_j, "field 'appBarLayout'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.question_btn, "field 'progressBar'", ProgressBar.class);
    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.date, "field 'customViewPager'", CustomViewPager.class);
    target.quizAnswersView = Utils.findOptionalViewAsType(source, R.id.quiz_next_quiz, "field 'quizAnswersView'", QuizQuestionView.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.help_content, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'container'", ConstraintLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.coordinatorLayout, "field 'scrollView'", ScrollView.class);
    // The tabLayout id comes from the ButterKnife library's R class rather than the app's; the
    // lookup is still by numeric id within source.
    target.tabLayout = Utils.findOptionalViewAsType(source, butterknife.R.id.tag_unhandled_key_listeners, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.transition_current_scene, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ControllerQuiz target = this.target;
    // unbind is one-shot: target is cleared next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitionNumber = null;
    target.divider = null;
    target.nextButton = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.progressBar = null;
    target.customViewPager = null;
    target.quizAnswersView = null;
    target.header = null;
    target.container = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.title = null;
  }
}
