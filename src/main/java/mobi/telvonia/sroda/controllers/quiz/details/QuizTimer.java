/*
 * Counts down a quiz's time limit for ControllerQuiz. Each tick animates the progress bar to a
 * percentage, and finishing stores the elapsed time and animates the bar to zero.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.os.CountDownTimer;

class QuizTimer extends CountDownTimer {
    final ControllerQuiz quiz;
    final long offset;
    final long duration;

    QuizTimer(ControllerQuiz quiz, long millisInFuture, long countDownInterval, long offset, long duration) {
        super(millisInFuture, countDownInterval);

        this.quiz = quiz;
        this.offset = offset;
        this.duration = duration;
    }

    @Override
    public void onFinish() {
        quiz.quizManager.setElapsedTime(System.currentTimeMillis() - quiz.startTime);
        quiz.animateProgress(0, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 15000 ms left with offset 5000 and duration 20000 gives (15000 - 5000) /
        // 20000 * 100 = 50.
        int progress = (int) ((millisUntilFinished - offset) / (float) duration * 100);
        quiz.animateProgress(progress, false);
    }
}
