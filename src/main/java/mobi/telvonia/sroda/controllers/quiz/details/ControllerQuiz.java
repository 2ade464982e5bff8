/*
 * Runs one quiz as a Conductor controller. Questions are requested from the server when none are
 * loaded or restored, and are then shown one at a time with a media pager and an answer view. The
 * next button stays hidden until a NextButtonEvent shows it. A click advances questionIndex, and
 * past the last question it stores the elapsed time and opens the score screen. The quiz and its
 * question list survive recreation as JSON in the saved state, an optional countdown drives the
 * progress bar, and EventBus registration spans onAttach to onDetach.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.ContextCompat;

import app.core.common.navigation.ControllerTransaction;
import base.common.core.events.NextButtonEvent;
import core.app.base.events.TextScaleChangedEvent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.controllers.quiz.list.events.QuizUpdateEvent;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.sroda.utils.DeviceIdentity;
import mobi.telvonia.sroda.utils.PageTransformers;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.CustomViewPager;
import mobi.telvonia.sroda.views.QuizQuestionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControllerQuiz extends Controller {
	/**
	 * Must be set through setQuizManager before the first attach, because onAttach reads its id
	 * when questions are null and startTimer reads its timer settings.
	 */
	QuizEntity quizManager;

	@BindView(R.id.main_layout_container_j)
	protected AppBarLayout appBarLayout;

	@BindView(R.id.question_btn)
	protected ProgressBar progressBar;

	@BindView(R.id.done)
	protected View divider;

	@BindView(R.id.transition_current_scene)
	protected TextView title;

	@BindView(R.id.column_reverse)
	protected CollapsingToolbarLayout collapsingToolbarLayout;

	@BindView(R.id.help_content)
	protected ConstraintLayout header;

	@BindView(R.id.exhibition_viewpager)
	protected TextView exhibitionNumber;

	@BindView(R.id.coordinatorLayout)
    protected ScrollView scrollView;

	@BindView(R.id.contentView)
	protected ConstraintLayout container;

	@BindView(R.id.date)
	protected CustomViewPager customViewPager;

	@BindView(R.id.quiz_next_quiz)
	protected QuizQuestionView quizAnswersView;

	@BindView(butterknife.R.id.tag_unhandled_key_listeners)
	protected TabLayout tabLayout;

	@BindView(R.id.relative_layout_grid)
	protected AppCompatButton nextButton;

	/**
	 * Zero-based position of the shown question. After the last click it reaches questions.size(),
	 * which loadQuestion treats as out of range.
	 */
	int questionIndex = 0;
	/**
	 * Kept so cancelTimer can stop a running countdown; it stays null while the timer mode is off.
	 */
	private CountDownTimer timer;

	/**
	 * Base for the elapsed time written into the quiz when the last question is passed.
	 */
	long startTime;

	/**
	 * Null until loaded or restored; onAttach uses null to decide whether to request the quiz from
	 * the server.
	 */
	List<QuizQuestion> questions;
	/**
	 * The entry at questionIndex, picked by loadQuestion and read by updateQuestionView.
	 */
	private QuizQuestion currentQuestion;
	/**
	 * Static, so it is shared by every instance: it is true between onAttach and onDetach of
	 * whichever quiz controller ran them last.
	 */
	public static boolean attached;

	private void validateAnswers() {
		for (QuizQuestion question : this.questions) {
			if (question.getAnswers() == null) { return; }

			for (int i = 0; i < question.getAnswers().size(); i++) {
				Integer userChoice = question.getUserAnswer(i);
				Integer rightAnswer = question.getCorrectAnswer(i);

				if (userChoice == null || !userChoice.equals(rightAnswer)) { break; }
			}
		}
	}

	/**
	 * Replaces this screen with the score controller, passing the same quiz and question objects
	 * this controller holds.
	 */
	final void showScore() {
		((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
				  new ControllerQuizScore(quizManager, questions),
				  "ControllerQuizScore",
				  false,
				  false)
		);
	}

	/**
	 * Precondition: currentQuestion is set and its media list is not null. With media, the
	 * guideline moves to 50% so the pager takes half the layout; without media, the pager and tabs
	 * are hidden.
	 */
	private void updateQuestionView() {
		List<ArticleItem> value = currentQuestion.getMedia();

		if (value.size() > 0) {
			ConstraintSet set = new ConstraintSet();
			set.clone(container);
			set.setGuidelinePercent(R.id.guideline3, 0.5f);
			set.applyTo(container);
			customViewPager.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.VISIBLE);
			customViewPager.setMedia(this, value);

			// if there is more than one image show the pager indicator for ViewPager
			if (value.size() > 1) { tabLayout.setupWithViewPager(customViewPager); }
		}
		else {
			customViewPager.setVisibility(View.GONE);
			tabLayout.setVisibility(View.GONE);
		}

		customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		customViewPager.setPageTransformer(true, PageTransformers.create());
		customViewPager.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.karta_dark_sticky_background));
		header.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
		title.setText(currentQuestion.getQuestionText());

		header.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
		ThemeUtils.applyTextDefaults(getApplicationContext(), exhibitionNumber, title);
		ThemeUtils.applyTextScale(getApplicationContext(), 1, exhibitionNumber);
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title);
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, exhibitionNumber);
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, exhibitionNumber, nextButton);
		// Shows a one-based counter: questionIndex 2 of 10 questions gives "3/10".
		exhibitionNumber.setText(("" + (questionIndex + 1) + "/" + questions.size()));
		quizAnswersView.setQuizQuestion(currentQuestion);
		quizAnswersView.bindAnswers();

		// on the last question the next button ends the quiz
		if(questionIndex +1 == questions.size()){
			// With 5 questions this happens at questionIndex 4. The next click then raises the
			// index to 5, and the size check in onAttach's listener opens the score.
			nextButton.setText(getResources().getString(R.string.endQuiz));
		}
	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, and its only button leads to the
	 * score screen.
	 */
	final void showMenuDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
		dialog.setTitle(getResources().getString(R.string.right_menu));
		dialog.setMessage(getResources().getString(R.string.remove_planner_text));

		dialog.setPositiveButton(getResources().getString(R.string.right_drawe_exp_text),
				  (dialogInterface, which) -> {
					  showScore();
				  });

		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onAttach(View view) {
        super.onAttach(view);
        // Set before any other attach work, so code reading the static flag sees a quiz on screen.
        attached = true;
		// Registered here and unregistered in onDetach. EventBus rejects registering the same
		// object twice, so the pair must stay balanced.
		EventBus.getDefault().register(this);

		collapsingToolbarLayout.setContentScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		collapsingToolbarLayout.setStatusBarScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		collapsingToolbarLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		tabLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		tabLayout.setSelectedTabIndicatorColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
		nextButton.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		nextButton.setTextColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, nextButton);
		progressBar.getProgressDrawable().setColorFilter(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor), PorterDuff.Mode.SRC_IN);

		// With nothing loaded or restored, an empty list is created first so a later attach takes
		// the other branch. The questions are then requested with the quiz id and device token,
		// and the response goes to QuizLoadCallback with this controller.
		if(questions == null){
			questions = new ArrayList<>();
			ReferenceHolder referenceHolder = ServiceLocator.createService(ReferenceHolder.class);
			JsonObject params = new JsonObject();
			// The id is narrowed to int and sent as a decimal string: an id of 42 becomes "42".
			params.add("id_quiz", new Gson().toJsonTree(Long.toString(quizManager.getId().intValue())));
			params.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));

			referenceHolder.loadQuiz(params).enqueue(new QuizLoadCallback(ControllerQuiz.this));
		}else{
			// Each click moves on one question and resets the answer view. Once the index equals
			// the list size no question is left, so the elapsed time is stored and the score
			// opens.
			nextButton.setOnClickListener(view1 -> {
				questionIndex++;
				quizAnswersView.reset();
				if(questionIndex != questions.size()) {
					loadQuestion();
				}else{
					quizManager.setElapsedTime(System.currentTimeMillis() - startTime);
					showScore();
				}
			});

			// On a later attach this resumes at the current questionIndex rather than the first
			// question.
			loadQuestion();

		}
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_quiz, container, false);
		// Fills the @BindView fields from this view; onAttach uses them after this.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		validateAnswers();
		// QuizUpdateEvent subscribers are notified each time a quiz controller is destroyed.
		EventBus.getDefault().post(new QuizUpdateEvent());
		super.onDestroy();
	}

	@Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The timer is stopped along with the views it updates. cancelTimer also runs on detach
        // and accepts a null timer.
        cancelTimer();
    }

	@Override
	protected void onDetach(View view) {
		super.onDetach(view);
		EventBus.getDefault().unregister(this);
		cancelTimer();
        attached = false;
	}

	@Subscribe
	public void onEvent(TextScaleChangedEvent changedEvent) {
		Log.d("ControllerNewsDetail", "onEvent: ");
		ThemeUtils.applyTextScale(getApplicationContext(), 1, title, exhibitionNumber, nextButton);
		quizAnswersView.reset();
	}

	/**
	 * Returns this so it can be chained right after the constructor, as ControllerQuizIntro does.
	 */
	public ControllerQuiz setQuizManager(QuizEntity quizManager) {
		this.quizManager = quizManager;
		return this;
	}

	/**
	 * Conductor recreates the controller through its no-arg constructor: the quiz and its
	 * questions come back from the saved instance state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("QUIZ", new Gson().toJson(quizManager));
		outState.putString("QUIZ_QUESTIONS", new Gson().toJson(questions));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Gson returns null for a missing key, so absent questions send onAttach back to the
		// server request.
		quizManager = new Gson().fromJson(savedInstanceState.getString("QUIZ"), QuizEntity.class);
		// The TypeToken subclass keeps the element type List<QuizQuestion>, which erasure would
		// drop from a plain List class, so Gson builds QuizQuestion objects.
		questions = new Gson().fromJson(savedInstanceState.getString("QUIZ_QUESTIONS"), new TypeToken<List<QuizQuestion>>() { }.getType());
	}

	public void loadQuestion(){
		// Skips an index past the end. Otherwise the next button is hidden until a NextButtonEvent
		// shows it, and the app bar is expanded so the new question starts fully in view.
		if(questionIndex < questions.size()) {
			this.currentQuestion = questions.get(questionIndex);
			nextButton.setVisibility(View.GONE);
			displayQuestion();
			appBarLayout.setExpanded(true);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NextButtonEvent event) {
		// Visibility changes only when it differs from the requested state, and the handler runs
		// on the main thread because it touches views.
		if(event.isShown()){
			if(nextButton.getVisibility() == View.GONE) {
				nextButton.setVisibility(View.VISIBLE);
			}
		}else{
			if(nextButton.getVisibility() == View.VISIBLE) {
				nextButton.setVisibility(View.GONE);
			}
		}
	}

	public void displayQuestion() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // A display wider than tall counts as landscape; there the scroll view returns to the top
        // before the new question is drawn.
        if(display.getWidth() > display.getHeight()){
            scrollView.scrollTo(0 , 0);
        }
		updateQuestionView();
		// Resets the answer view after updateQuestionView has bound the new answers.
		quizAnswersView.reset();
	}

	public void startTimer() {
		// Timer mode 1 turns on the countdown, and any other value hides the progress bar. Seconds
		// become milliseconds: 30 seconds gives 30000.
		if (quizManager.getTimerMode().equals(1)) {

			progressBar.setVisibility(View.VISIBLE);
			long time = 1000 * quizManager.getTimerSeconds() ;

			Log.e("ControllerNewsDetail", "startTimer: " + quizManager.getTimerSeconds() + " seconds." );

			// The started timer is kept so cancelTimer can stop it later.
			timer = new QuizTimer(ControllerQuiz.this, time, 400, 400, time).start();
		}else{
			progressBar.setVisibility(View.GONE);
		}
	}

	public void cancelTimer(){
		if(timer != null) {
			timer.cancel();
		}
	}

	public void animateProgress(int newValue, boolean quizEnd){
		// Animate progress.
		ObjectAnimator animation = ObjectAnimator.ofInt (progressBar, "progress", progressBar.getProgress(), newValue*10);
		animation.setDuration (400);
		animation.setInterpolator (new LinearInterpolator());

		// A QuizAnimationListener watches this animation only when quizEnd is set.
		if(quizEnd) {
			animation.addListener(new QuizAnimationListener(ControllerQuiz.this));
		}

		animation.start();
	}
}
