/*
 * Animator listener that calls ControllerQuiz.showMenuDialog once the animation it is attached to
 * ends.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class QuizAnimationListener extends AnimatorListenerAdapter {
    final ControllerQuiz quiz;

    QuizAnimationListener(ControllerQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        quiz.showMenuDialog();
    }
}
