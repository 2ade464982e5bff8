/*
 * Shows the result of a finished quiz: score and elapsed time, a score circle coloured by the
 * first matching threshold, every question followed by its answers, and buttons to share the
 * result or go on to the next unsolved quiz. The quiz and its questions arrive through the
 * two-argument constructor or are rebuilt from Gson JSON in the saved state. onCreateView inflates
 * and binds the layout. onAttach builds the question views, wires the buttons and fills in the
 * results, and onDetach removes those views again. While attached, the controller is registered on
 * the default EventBus so text scale changes re-apply sizes.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.core.common.navigation.ControllerTransaction;
import core.app.base.events.TextScaleChangedEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.quiz.list.QuizListController;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.QuizQuestionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControllerQuizScore extends Controller {

    /**
     * Shared by all instances. It is set true in onAttach and false in onDetach, so it reflects
     * the most recent attach or detach of any instance rather than a count.
     */
    public static boolean active = false;

    /**
     * One title view per question, created in onAttach and kept so resetAnswerViews can rescale
     * it; cleared in onDetach.
     */
    private List<TextView> questionTitles;

    @BindView(R.id.help_content)
    protected ConstraintLayout header;

    @BindView(R.id.touch_outside)
    protected TextView timeTV;
    @BindView(org.altbeacon.beacon.R.id.search_mag_icon)
    protected TextView scoreTV;
    @BindView(R.id.coupon_color_container)
    protected LinearLayout correctAnswerContainer;
    @BindView(R.id.quiz_title)
    protected ImageView photo;
    @BindView(R.id.right_drawer_list)
    protected TextView quizTitle;
    @BindView(R.id.quiz_text_title)
    protected View apla;
    @BindView(R.id.snackbar_action)
    protected FloatingActionButton shareBtn;
    @BindView(R.id.reverseSawtooth)
    protected AppCompatButton nextQuizButton;
    @BindView(R.id.enter_right)
    protected TextView yourScore;
    @BindView(R.id.exit_right)
    protected TextView yourTime;
    @BindView(R.id.right_drawer_item)
    protected TextView gainedPoints;
    @BindView(com.daimajia.swipe.R.id.right)
    protected LinearLayout scoreCircle;

    private QuizEntity quiz;
    private List<QuizQuestion> questions;
    private List<QuizQuestionView> answerViews;

    private int correctCount;

    /**
     * Conductor recreates controllers through a public no-arg constructor. On that path quiz and
     * questions come back from the saved instance state before onAttach reads both.
     */
    public ControllerQuizScore() {
    }

    /**
     * Used for direct navigation. Both arguments must be non-null because onAttach calls
     * questions.size() and reads the quiz at once.
     */
    public ControllerQuizScore(QuizEntity quiz, List<QuizQuestion> questions) {
        this.quiz = quiz;
        this.questions = questions;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are stored as JSON under QUIZ and QUIZ_QUESTIONS, and onRestoreInstanceState
        // must read the same keys to rebuild them.
        outState.putString("QUIZ", new Gson().toJson(quiz));
        outState.putString("QUIZ_QUESTIONS", new Gson().toJson(questions));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        quiz = new Gson().fromJson(savedInstanceState.getString("QUIZ"), QuizEntity.class);
        // The TypeToken keeps the List element type that a class literal would lose to erasure, so
        // Gson builds QuizQuestion objects rather than generic maps.
        questions = new Gson().fromJson(savedInstanceState.getString("QUIZ_QUESTIONS"), new TypeToken<List<QuizQuestion>>() { }.getType());
    }

    /**
     * Scores the quiz and fills the score, time, circle and points views. A question counts as
     * correct only when every answer index has a user answer equal to the correct one. For
     * example, with three answers and index 2 unanswered, the loop stops there and the question is
     * wrong.
     */
    private void showResults() {
        int correct = 0;
        for (QuizQuestion q : questions) {
            if (q.getAnswers() == null) {
                // A question without answers is not scored; the total shown below still counts it.
                continue;
            }

            boolean isCorrect = true;
            for (int i = 0; i < q.getAnswers().size(); i++) {
                Integer answer = q.getUserAnswer(i);
                Integer correctAnswer = q.getCorrectAnswer(i);

                // Integer.equals compares values, so a null correct answer paired with a given
                // user answer also counts as wrong.
                if (answer == null || !answer.equals(correctAnswer)) {
                    isCorrect = false;
                    break;
                }
            }

            if (isCorrect) {
                correct++;
            }
        }

        scoreTV.setText(getApplicationContext().getString(R.string.scan_dialog_edit,
                correct, questions.size()));

        // Elapsed time is in milliseconds. For example, 125000 becomes 125 seconds, shown as 2
        // minutes (125 / 60 truncated) and 5 seconds (125 % 60).
        long seconds = quiz.getElapsedTime() / 1000;
        timeTV.setText(getApplicationContext().getString(R.string.scan_dialog_send,
                (int) (seconds / 60F), (seconds % 60)));

        // The first matching threshold decides the circle colour and the points text
        float scorePercent = (float) correct / questions.size() * 100;
        // Thresholds are strings parsed with Double.parseDouble, so a non-numeric value throws.
        // The first and fourth branches need exact equality with the percentage, while the second
        // and third use <=, and the first branch that matches wins. With threshold2 50 and
        // threshold3 80, a score of 3 of 4 (75.0) skips the second branch and takes the third. An
        // empty question list gives 0/0, which is NaN, so no branch matches, and the circle and
        // points text keep their layout state.
        if (quiz.getThreshold1() != null && quiz.getPoints1() != null && scorePercent == Double.parseDouble(quiz.getThreshold1())) {
            // The drawable must be a GradientDrawable or this cast throws ClassCastException.
            Drawable shadow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.shadow_gradient_menu);
            ((GradientDrawable) shadow).setColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz_1_threshold));
            scoreCircle.setBackground(shadow);
            gainedPoints.setText(quiz.getPoints1());
        } else if (quiz.getThreshold2() != null && quiz.getPoints2() != null && scorePercent <= Double.parseDouble(quiz.getThreshold2())) {
            Drawable shadow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.shadow_gradient_menu);
            ((GradientDrawable) shadow).setColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz_2_threshold));
            scoreCircle.setBackground(shadow);
            gainedPoints.setText(quiz.getPoints2());
        } else if (quiz.getThreshold3() != null && quiz.getPoints3() != null && scorePercent <= Double.parseDouble(quiz.getThreshold3())) {
            Drawable shadow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.shadow_gradient_menu);
            ((GradientDrawable) shadow).setColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz_3_threshold));
            scoreCircle.setBackground(shadow);
            gainedPoints.setText(quiz.getPoints3());
        } else if (quiz.getThreshold4() != null && scorePercent == Double.parseDouble(quiz.getThreshold4())) {
            Drawable shadow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.shadow_gradient_menu);
            ((GradientDrawable) shadow).setColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz_4_threshold));
            scoreCircle.setBackground(shadow);
            gainedPoints.setText(quiz.getPoints4());
        }


        correctCount = correct;
    }

    /**
     * Re-applies text scale to the next button, every answer view and every question title. It
     * relies on answerViews and questionTitles being filled, which is why onAttach calls it only
     * after building them.
     */
    private void resetAnswerViews() {
        ThemeUtils.applyTextScale(getApplicationContext(),
                1F,
                new TextView[]{nextQuizButton});

        for (QuizQuestionView view : answerViews) {
            view.refreshTextSize();
        }

        for (TextView view : questionTitles) {
            ThemeUtils.applyTextScale(getApplicationContext(),
                    1F,
                    new TextView[]{view});
        }
    }

    private void loadPhoto() {
        Glide.with(getApplicationContext())
                .load(quiz.getPhotoUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.noTransformation())
                .into(photo);
    }

    /**
     * Builds a plain-text ACTION_SEND intent naming the quiz and the app with a store link, then
     * shows the system chooser. It uses getActivity(), so it must run while attached.
     */
    private void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Właśnie rozwiązałem Quiz " + quiz.getTitle() + " " +
                "\nz aplikacji " + getActivity().getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=mobi.telvonia.sroda");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share with:"));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registered here and unregistered in onDetach. The pair must stay balanced because
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);

        answerViews = new ArrayList<>(questions.size());
        questionTitles = new ArrayList<>(questions.size());
        active = true;

        // 16 dp converted to pixels, for example 32 px at density 2.0, used as padding on each
        // question title.
        final int padding = (int) (getResources().getDisplayMetrics().density * 16 * 1);

        nextQuizButton.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
        nextQuizButton.setTextColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, nextQuizButton, gainedPoints);

        // quizTitle is an optional binding, so layouts without it skip the title and header
        // styling.
        if (quizTitle != null) {
            quizTitle.setText(quiz.getTitle());
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, quizTitle);
            ThemeUtils.applyTextDefaults(getApplicationContext(), quizTitle);
            header.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
        }

        // Loads every quiz from Realm and copies it into a plain object, so the list stays usable
        // after the Realm is closed below.
        nextQuizButton.setOnClickListener(view1 -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<QuizEntity> query = realm.where(QuizEntity.class).findAll();
            List<QuizEntity> quizEntities = new ArrayList<>(realm.copyFromRealm(query));
            realm.commitTransaction();
            realm.close();
            // Open the next quiz that has no result yet, or the quiz list when none is left
            for (int i = 0; i < quizEntities.size(); i++) {
                QuizEntity quizEntity = quizEntities.get(i);
                if (quiz.getId().equals(quizEntity.getId())) {
                    for (int d = i + 1; d <= quizEntities.size(); d++) {
                        // The d == size test comes first, so get(d) is never called past the end.
                        // The loop's <= bound exists to reach that sentinel step.
                        if (d == quizEntities.size() || quizEntities.get(d).getResult() == null) {
                            if (d < quizEntities.size()) {
                                ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
                                        new ControllerQuizIntro().setQuiz(quizEntities.get(d)),
                                        "ControllerQuizIntro",
                                        true, true));
                            } else {
                                ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
                                        new QuizListController(),
                                        "QuizListController",
                                        true, true));
                            }
                            break;
                        }
                    }
                    break;
                }

            }
        });

        // For each question, a padded title view is added to the container followed by its
        // QuizQuestionView, so titles and answers alternate in question order.
        for (QuizQuestion q : questions) {
            TextView qTitle = new TextView(getApplicationContext());
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, qTitle);
            ThemeUtils.applyTextDefaults(getApplicationContext(), qTitle);
            qTitle.setText(q.getQuestionText());
            qTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            qTitle.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
            qTitle.setPadding(padding, padding, padding, padding);

            questionTitles.add(qTitle);

            correctAnswerContainer.addView(qTitle);

            QuizQuestionView questionView = new QuizQuestionView(getActivity());
            questionView.setQuizQuestionWithAnswers(q);
            answerViews.add(questionView);

            correctAnswerContainer.addView(questionView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The share icon is tinted with the alternative colour on a primary-colour background, the
        // reverse of the next button's colours set above.
        Drawable shareDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_baseline_share_24px);
        shareDrawable.setColorFilter(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor), PorterDuff.Mode.SRC_IN);
        shareBtn.setImageDrawable(shareDrawable);
        shareBtn.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor)));
        shareBtn.setOnClickListener(view1 -> {
            shareResult();
        });

        // This runs after the loop above has filled both view lists. showResults also needs quiz
        // and questions, either passed in or restored.
        resetAnswerViews();
        loadPhoto();
        showResults();

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, nextQuizButton,
                scoreTV, timeTV, yourTime, yourScore);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since Conductor adds the view itself. ButterKnife.bind fills
        // the annotated fields through ControllerQuizScore_ViewBinding before onAttach uses them.
        View view = inflater.inflate(R.layout.fragment_quiz_score, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(View view) {
        // Removing the added title and answer views keeps the next onAttach from appending a
        // second copy. The unregister matches the register in onAttach.
        active = false;
        answerViews.clear();
        questionTitles.clear();
        correctAnswerContainer.removeAllViews();
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * Called by EventBus on a text scale change. It re-applies scale to the fixed text views, then
     * to the per-question views through resetAnswerViews.
     */
    @Subscribe
    public void onEvent(TextScaleChangedEvent e) {
        ThemeUtils.applyTextScale(getApplicationContext(), 1F,
                new TextView[]{timeTV,
                        yourScore,
                        yourTime,
                        nextQuizButton, gainedPoints, quizTitle});
        resetAnswerViews();
    }
}
