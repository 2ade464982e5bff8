/*
 * Builds one TextView row per answer of the held question and colors each row by the answer slots
 * stored on that question. setQuizQuestion must come before bindAnswers or reset, because addRows
 * reads the held question and leaves the view empty when it or its answers are null. A choice is
 * written back into the question itself, as 1 or 0 in each slot. That question object is the state
 * the quiz and score modes share, and each tap also posts a NextButtonEvent on the default
 * EventBus.
 */
package mobi.telvonia.sroda.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.common.core.events.NextButtonEvent;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The answers of one quiz question, a row each. On the quiz screen (bindAnswers) a tap chooses
 * that answer and shows the next button; on the score screen (setQuizQuestionWithAnswers) the
 * rows mark the right answers and the user's wrong choice.
 */
public class QuizQuestionView extends LinearLayout {
  private QuizQuestion question;
  /**
   * Rows in answer order, so a row's index is the slot passed to getUserAnswer and setUserAnswer;
   * the list is rebuilt on every addRows.
   */
  private final List<TextView> rows = new ArrayList<>();

  public QuizQuestionView(Context context) {
    this(context, null);
  }

  public QuizQuestionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setQuizQuestion(QuizQuestion question) {
    this.question = question;
  }

  /**
   * Rows that choose their answer on a tap.
   */
  public void bindAnswers() {
    addRows();
    for (int i = 0; i < rows.size(); i++) {
      final int chosen = i;
      rows.get(i).setOnClickListener(view -> choose(chosen));
    }
  }

  /**
   * The rows again from the question (its choice kept), at the current text size.
   */
  public void reset() {
    bindAnswers();
  }

  public void setQuizQuestionWithAnswers(QuizQuestion question) {
    this.question = question;
    addRows();
    for (int i = 0; i < rows.size(); i++) {
      // A slot counts only when it holds exactly 1; Integer.valueOf(1).equals also treats a null
      // slot as not set.
      boolean right = Integer.valueOf(1).equals(question.getCorrectAnswer(i));
      // Right answers get the right color even when not chosen, and a chosen wrong answer gets the
      // wrong color; every other row keeps the transparent background that markChoice gave it in
      // addRows.
      if (right || Integer.valueOf(1).equals(question.getUserAnswer(i))) {
        rows.get(i).setBackgroundColor(ContextCompat.getColor(getContext(), right ? R.color.quiz_answer_right : R.color.quiz_answer_wrong));
      }
    }
  }

  public void refreshTextSize() {
    ThemeUtils.applyTextScale(getContext(), 1F, rows.toArray(new TextView[0]));
  }

  private void addRows() {
    // Views and list are cleared together, so index i of rows always matches child i after a
    // rebuild.
    removeAllViews();
    rows.clear();
    if (question == null || question.getAnswers() == null) {
      return;
    }
    // 16 dp in pixels, truncated by the cast: a density of 2.0 gives 32 px of padding on every
    // side.
    int padding = (int) (getResources().getDisplayMetrics().density * 16);
    for (QuizQuestion.Answer answer : question.getAnswers()) {
      TextView row = new TextView(getContext());
      row.setText(answer.getText());
      row.setPadding(padding, padding, padding, padding);
      ThemeUtils.applyTextDefaults(getContext(), row);
      rows.add(row);
      addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    // Restores the highlight of a choice already stored on the question, which is how reset keeps
    // it.
    markChoice();
  }

  /**
   * The chosen slot gets 1, every other slot 0.
   */
  private void choose(int chosen) {
    for (int i = 0; i < rows.size(); i++) {
      // Every slot is written, so an earlier choice is cleared: with three rows and a tap on the
      // second, the slots become 0, 1, 0.
      question.setUserAnswer(i, i == chosen ? 1 : 0);
    }
    markChoice();
    // Posted on every tap, including a tap on the answer already chosen.
    EventBus.getDefault().post(new NextButtonEvent(true));
  }

  private void markChoice() {
    for (int i = 0; i < rows.size(); i++) {
      boolean chosen = Integer.valueOf(1).equals(question.getUserAnswer(i));
      rows.get(i).setBackgroundColor(chosen ? ContextCompat.getColor(getContext(), R.color.quiz_answer_chosen) : Color.TRANSPARENT);
    }
  }
}
