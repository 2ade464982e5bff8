/*
 * Runs quizzes from the Quiz home tile. startQuiz opens the list, the quiz's intro and its first
 * question. answer picks a choice and then presses the next or finish button. Results are checked
 * on ControllerQuizScore through its texts and the colour of its circle, which must equal the
 * colour resource of the threshold reached. Realm is cleared for every test, so stored quizzes and
 * results from other runs don't change which quiz comes next.
 */
package mobi.telvonia.sroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.core.common.navigation.ControllerTransaction;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.controllers.quiz.details.ControllerQuiz;
import mobi.telvonia.sroda.controllers.quiz.details.ControllerQuizIntro;
import mobi.telvonia.sroda.controllers.quiz.details.ControllerQuizScore;
import mobi.telvonia.sroda.controllers.quiz.list.QuizListController;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quizzes from the home tile: list, intro, questions one at a time, timer, score and next quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
  private static final String THRESHOLDS = "\"threshold1\":\"0\",\"points1\":\"0 pkt\",\"threshold2\":\"50\",\"points2\":\"5 pkt\","
      + "\"threshold3\":\"99\",\"points3\":\"10 pkt\",\"threshold4\":\"100\",\"points4\":\"20 pkt\"";
  private final AppRunner app;

  public QuizTest() throws Exception {
    app = new AppRunner();
    // Clearing Realm before any test starts removes stored quiz results, which decide the next
    // unfinished quiz.
    Realm.getDefaultInstance().deleteAll();
  }

  @After
  public void stop() {
    app.stop();
  }

  private Controller top() {
    return app.activity().getRouter().getBackstack().get(app.activity().getRouter().getBackstack().size() - 1).controller();
  }

  /**
   * Home tile, the quiz in the list, its intro's start button: the first question shows.
   */
  private void startQuiz(String title, int questions) {
    app.start();
    app.tap("Quiz");
    app.waitFor(() -> app.texts().contains(title));
    assertTrue(top() instanceof QuizListController);
    app.tap(title);
    app.waitFor(() -> top() instanceof ControllerQuizIntro && app.texts().contains(title));
    app.tap("Rozpocznij quiz");
    // The counter reads 1/n once the first of n questions is shown.
    app.waitFor(() -> app.texts().contains("1/" + questions));
  }

  private void answer(String choice, String button) {
    // The button must be absent before a choice is made, which proves the tap on it follows the
    // answer.
    assertFalse(app.texts().contains(button));
    app.tap(choice);
    app.tap(button);
  }

  private int circleColor() {
    // The score circle is the view with the swipe library's right id, and its GradientDrawable
    // colour is the threshold colour.
    GradientDrawable circle = (GradientDrawable) top().getView().findViewById(com.daimajia.swipe.R.id.right).getBackground();
    return circle.getColor().getDefaultColor();
  }

  private int color(int id) {
    return ContextCompat.getColor(app.activity(), id);
  }

  @Test
  public void questionsOneAtATimeEndInTheScore() {
    startQuiz("Wiedza ogólna", 3);
    assertTrue(app.texts().containsAll(Arrays.asList("Ile dni ma tydzień?", "Pięć", "Siedem", "Dziesięć")));
    // No timer: no progress bar; the next button waits for an answer.
    assertEquals(View.GONE, top().getView().findViewById(R.id.question_btn).getVisibility());
    answer("Siedem", "Dalej");
    app.waitFor(() -> app.texts().containsAll(Arrays.asList("2/3", "Która rzeka jest najdłuższa w Polsce?")));
    answer("Odra", "Dalej");
    app.waitFor(() -> app.texts().contains("3/3"));
    answer("Ratusz", "Zakończ quiz");
    app.waitFor(() -> top() instanceof ControllerQuizScore);

    // 2 of 3 = 66.7 %: at most threshold 3 (99).
    assertTrue(app.texts().containsAll(Arrays.asList("2/3", "10 pkt", "Ile dni ma tydzień?", "Co zwykle stoi na środku rynku?")));
    assertEquals(color(R.color.quiz_3_threshold), circleColor());
    // Some text must look like minutes and two-digit seconds, such as 1:05.
    assertTrue(app.texts().stream().anyMatch(text -> text.matches("\\d+:\\d\\d")));

    // The system ends the app and starts it again on the score screen, the questions' screen
    // behind it: the same score.
    app.restore();
    assertTrue(top() instanceof ControllerQuizScore);
    assertTrue(app.texts().containsAll(Arrays.asList("2/3", "10 pkt", "Ile dni ma tydzień?")));
  }

  @Test
  public void timedQuizEndsOnItsTimerInTheScore() {
    startQuiz("Quiz na czas", 2);
    assertEquals(View.VISIBLE, top().getView().findViewById(R.id.question_btn).getVisibility());
    app.tap("Sześćdziesiąt");

    // Advancing the main looper by 21 seconds is expected to run out the timer; a choice was
    // tapped but never confirmed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(top() instanceof ControllerQuiz);
    // The positive button confirms the timeout dialog and leads on to the score.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    app.waitFor(() -> top() instanceof ControllerQuizScore);

    // 1 of 2 answered right = 50 %; the unanswered one counts wrong.
    assertTrue(app.texts().containsAll(Arrays.asList("1/2", "5 pkt")));
    assertEquals(color(R.color.quiz_2_threshold), circleColor());
  }

  @Test
  public void scoreSharesAndOpensTheNextUnfinishedQuiz() {
    startQuiz("Wiedza ogólna", 3);
    answer("Siedem", "Dalej");
    app.waitFor(() -> app.texts().contains("2/3"));
    // Wisła this time, so all three answers are right: 3/3 gives 20 pkt and the fourth threshold's
    // colour.
    answer("Wisła", "Dalej");
    app.waitFor(() -> app.texts().contains("3/3"));
    answer("Ratusz", "Zakończ quiz");
    app.waitFor(() -> top() instanceof ControllerQuizScore);
    assertTrue(app.texts().containsAll(Arrays.asList("3/3", "20 pkt")));
    assertEquals(color(R.color.quiz_4_threshold), circleColor());

    app.tap("Udostępnij");
    // Share starts a chooser, whose EXTRA_INTENT holds the real ACTION_SEND intent with the quiz
    // title in its text.
    Intent chooser = shadowOf(app.activity()).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Wiedza ogólna"));

    // Quiz 2 has a result: quiz 3 is next.
    app.tap("Następny quiz");
    app.waitFor(() -> top() instanceof ControllerQuizIntro && app.texts().contains("Quiz na czas"));
  }

  @Test
  public void aQuizWhoseQuestionsFailToLoadGoesBackToItsIntroThatComesBackAfterTheSystemEndsTheApp() {
    app.start();
    app.tap("Quiz");
    app.waitFor(() -> app.texts().contains("Wiedza ogólna"));
    app.tap("Wiedza ogólna");
    app.waitFor(() -> top() instanceof ControllerQuizIntro && app.texts().contains("Rozpocznij quiz"));
    // With the server stopped before the tap, loading the questions fails, and the wait then
    // expects the intro back on top.
    app.server.stop();
    app.tap("Rozpocznij quiz");
    app.waitFor(() -> top() instanceof ControllerQuizIntro);

    app.restore();
    // After restore the intro must be on top and attached, not only present in the backstack.
    assertTrue(top() instanceof ControllerQuizIntro && top().isAttached());
  }

  /**
   * Score screens of the stored quizzes, answered in the ways the rules tell apart.
   */
  @Test
  public void scoreCountsOnlyFullyRightQuestionsAndTheLastQuizLeadsToTheList() {
    app.start();
    app.tap("Quiz");
    app.waitFor(() -> app.texts().contains("Quiz na czas"));
    // Quiz 3 is used because its score screen's Następny quiz leads back to the list, as the end
    // of the test checks.
    QuizEntity last = Realm.getDefaultInstance().where(QuizEntity.class).equalTo("id", 3L).findFirst();
    String[][] cases = {
        // the user's answer per slot of two questions (right: slot 0; none: unanswered), points
        {"0,1|0,1", "0 pkt"}, {"1,0|1,", "5 pkt"}, {"1,0|1,0", "20 pkt"}};
    int[] colors = {R.color.quiz_1_threshold, R.color.quiz_2_threshold, R.color.quiz_4_threshold};
    for (int c = 0; c < cases.length; c++) {
      List<QuizQuestion> questions = new Gson().fromJson("[{\"questionText\":\"A\",\"answers\":[{\"text\":\"a1\",\"correct\":1},{\"text\":\"a2\",\"correct\":0}]},"
          + "{\"questionText\":\"B\",\"answers\":[{\"text\":\"b1\",\"correct\":1},{\"text\":\"b2\",\"correct\":0}]}]",
          new TypeToken<List<QuizQuestion>>() { }.getType());
      // Each case is split at | into one entry per question, then at commas with limit -1 so an
      // empty trailing slot survives and becomes null. For example, "1,0|1," gives A = (1, 0) and
      // B = (1, null).
      String[] answers = cases[c][0].split("\\|");
      for (int q = 0; q < 2; q++) {
        String[] slots = answers[q].split(",", -1);
        for (int i = 0; i < 2; i++) {
          questions.get(q).setUserAnswer(i, slots[i].isEmpty() ? null : Integer.valueOf(slots[i]));
        }
      }
      // Each case pushes a fresh score screen for quiz 3 with the prepared questions, skipping the
      // quiz itself; idle lets it bind before the texts are read.
      app.activity().navigateTo(new ControllerTransaction(new ControllerQuizScore(last, questions), "score", false, false));
      app.idle();
      assertTrue(cases[c][0], app.texts().contains(cases[c][1]));
      assertEquals(cases[c][0], color(colors[c]), circleColor());
    }

    // A question without answers is not scored; the ones after it still are.
    List<QuizQuestion> questions = new Gson().fromJson("[{\"questionText\":\"A\"},{\"questionText\":\"B\",\"answers\":[{\"text\":\"b1\",\"correct\":1}]},"
        + "{\"questionText\":\"C\",\"answers\":[{\"text\":\"c1\",\"correct\":1}]}]", new TypeToken<List<QuizQuestion>>() { }.getType());
    // B and C each get their only right answer at slot 0, while A has none; the score must read
    // 2/3.
    questions.get(1).setUserAnswer(0, 1);
    questions.get(2).setUserAnswer(0, 1);
    app.activity().navigateTo(new ControllerTransaction(new ControllerQuizScore(last, questions), "score", false, false));
    app.idle();
    assertTrue(app.texts().contains("2/3"));

    app.tap("Następny quiz");
    app.waitFor(() -> top() instanceof QuizListController);
  }
}
