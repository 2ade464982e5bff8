/*
 * Shows a quiz's intro screen with its photo and title, styled from the theme, and opens the quiz
 * when the start button or the photo is tapped. The quiz is handed in through setQuiz before
 * attach. A null quiz leaves the title untouched and passes Glide a null source. Text scale events
 * re-apply scaling while attached, since EventBus registration spans onAttach to onDetach.
 */
package mobi.telvonia.sroda.controllers.quiz.details;

import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.common.navigation.ControllerTransaction;
import core.app.base.events.TextScaleChangedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControllerQuizIntro extends Controller {
	@BindView(R.id.quiz_title)
	protected ImageView photo;
	@BindView(R.id.quiz_score_layout)
	protected LinearLayout quizBG;
	@BindView(R.id.beacon_next_size)
	protected FrameLayout backgroundColor;
	@BindView(R.id.reached)
	protected TextView title;
	@BindView(R.id.ratio)
	protected AppCompatButton startQuizButton;
	@BindView(R.id.contentView)
	protected ConstraintLayout container;
	@BindView(org.altbeacon.beacon.R.id.radio)
	protected ScrollView scrollView;

	private QuizEntity quiz;

	public ControllerQuizIntro setQuiz(QuizEntity quiz) {
		this.quiz = quiz;
		return this;
	}

	@Override
	protected void onAttach(View view) {
		super.onAttach(view);
		EventBus.getDefault().register(this);

		if(quiz != null) {
			title.setText(quiz.getTitle());
		}

		// noTransformation stops Glide from applying transformations, including those it would
		// derive from the view's scale type.
		Glide.with(getApplicationContext()).load(quiz != null ? quiz.getPhotoUrl() : null).apply(RequestOptions.noTransformation()).into(photo);
		// Both taps read the quiz field at click time and open the same quiz.
		startQuizButton.setOnClickListener((view1) -> openQuiz(quiz));
		photo.setOnClickListener((view1) -> openQuiz(quiz));

		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title);
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, startQuizButton);
		ThemeUtils.applyTextDefaults(getApplicationContext(), title);
		startQuizButton.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
		startQuizButton.setTextColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
		ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, startQuizButton);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// In landscape the whole content layout is coloured; in portrait only the background frame
		// is.
		if (display.getWidth() > display.getHeight()) {
			container.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
		}
		else {
			backgroundColor.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
		}
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_quiz_intro, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void onDetach(View view) {
		super.onDetach(view);
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(TextScaleChangedEvent changedEvent) {
		ThemeUtils.applyTextScale(getApplicationContext(), 1, title, startQuizButton);
	}

	/**
	 * Builds a fresh ControllerQuiz carrying this quiz and pushes it under the tag
	 * "ControllerQuiz". That controller then fetches its questions on attach, because its list
	 * starts out null.
	 */
	private void openQuiz(QuizEntity quizEntity){
		((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
				  new ControllerQuiz().setQuizManager(quizEntity),
				  "ControllerQuiz",
				  false,
				  false)
		);
	}
}
