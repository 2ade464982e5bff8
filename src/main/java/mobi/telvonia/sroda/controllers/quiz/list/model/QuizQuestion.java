/*
 * Holds one quiz question with its text, media and answers. The answer slots are reached by index,
 * so the view and the scoring share one numbering of the answers.
 */
package mobi.telvonia.sroda.controllers.quiz.list.model;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

/**
 * One question of a quiz: its text, its media and its answers. Each answer slot holds its correct
 * value (1 right, 0 wrong) and the user's value (null until the user chooses).
 */
public class QuizQuestion {
  private String questionText;
  /**
   * Media starts empty, but answers has no default, so getAnswers can be null and the index
   * methods then throw.
   */
  private List<ArticleItem> media = new ArrayList<>();
  private List<Answer> answers;

  public static class Answer {
    private String text;
    private Integer correct;
    private Integer userAnswer;

    public String getText() {
      return text;
    }
  }

  public String getQuestionText() {
    return questionText;
  }

  public List<ArticleItem> getMedia() {
    return media;
  }

  public List<Answer> getAnswers() {
    return answers;
  }

  /**
   * An index outside the answers throws IndexOutOfBoundsException; null here means no correct
   * value was given.
   */
  public Integer getCorrectAnswer(int index) {
    return answers.get(index).correct;
  }

  public Integer getUserAnswer(int index) {
    return answers.get(index).userAnswer;
  }

  /**
   * Writes into the answer object in place; passing null clears the user's choice.
   */
  public void setUserAnswer(int index, Integer value) {
    answers.get(index).userAnswer = value;
  }
}
