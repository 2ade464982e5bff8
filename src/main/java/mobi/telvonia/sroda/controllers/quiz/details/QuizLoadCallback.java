/*
 * Handles the Retrofit response carrying a quiz's questions. A successful, non-empty list is
 * stored on the ControllerQuiz, the next button is wired to step through it, and then the timer
 * and first question start. An empty list, an unsuccessful response or a failed call each go back
 * through the activity.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;

class QuizLoadCallback implements Callback<List<QuizQuestion>> {
    final ControllerQuiz quiz;

    QuizLoadCallback(ControllerQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onResponse(Call<List<QuizQuestion>> call, Response<List<QuizQuestion>> response) {
        if (response.isSuccessful()) {
            quiz.questions = response.body();
            if (quiz.questions.size() == 0) {
                quiz.getActivity().onBackPressed();
                return;
            }

            quiz.startTime = System.currentTimeMillis();
            quiz.nextButton.setOnClickListener(view -> {
                // The index advances before the check. With 3 questions, the third click makes it
                // 3, equal to the size, so elapsed time is stored and the score is shown instead
                // of another question.
                quiz.questionIndex++;
                quiz.quizAnswersView.reset();

                if (quiz.questionIndex != quiz.questions.size()) {
                    quiz.loadQuestion();
                } else {
                    quiz.quizManager.setElapsedTime(System.currentTimeMillis() - quiz.startTime);
                    quiz.showScore();
                }
            });

            quiz.startTime = System.currentTimeMillis();
            quiz.startTimer();
            quiz.loadQuestion();
        } else {
            // An unsuccessful answer sends the user back, as an empty question list does.
            quiz.getActivity().onBackPressed();
        }
    }

    @Override
    public void onFailure(Call<List<QuizQuestion>> call, Throwable t) {
        // Failure is logged and sends the user back, as an empty question list does.
        Log.e("Quiz", "Błąd pobierania quizow");
        quiz.getActivity().onBackPressed();
    }
}
