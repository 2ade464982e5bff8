/*
 * A Realm object whose fields come from server data and are read through getters. The only value
 * it changes itself is the elapsed time. The thresholds and points are kept as text, and the timer
 * mode and result are boxed, so either can be absent.
 */
package mobi.telvonia.sroda.controllers.quiz.list.model;

import io.realm.RealmObject;

/**
 * One quiz as the server sends it and the local store keeps it: title, photo, timer (mode 1 counts
 * timerSeconds down), the score thresholds (percent) with their points, and the result (none:
 * not finished). The elapsed time is set when the quiz ends.
 */
public class QuizEntity extends RealmObject {
  private Long id;
  private String title;
  private String photoUrl;
  /**
   * Starts at 0 when no mode is given.
   */
  private Integer timerMode = 0;
  private int timerSeconds;
  /**
   * Held as strings: a reader must parse them, and an absent threshold is null.
   */
  private String threshold1;
  private String threshold2;
  private String threshold3;
  private String threshold4;
  private String points1;
  private String points2;
  private String points3;
  private String points4;
  /**
   * Boxed so an unfinished quiz (null) differs from a score of 0.
   */
  private Integer result;
  private long elapsedTime;

  public Long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public Integer getTimerMode() {
    return timerMode;
  }

  public int getTimerSeconds() {
    return timerSeconds;
  }

  public String getThreshold1() {
    return threshold1;
  }

  public String getThreshold2() {
    return threshold2;
  }

  public String getThreshold3() {
    return threshold3;
  }

  public String getThreshold4() {
    return threshold4;
  }

  public String getPoints1() {
    return points1;
  }

  public String getPoints2() {
    return points2;
  }

  public String getPoints3() {
    return points3;
  }

  public String getPoints4() {
    return points4;
  }

  public Integer getResult() {
    return result;
  }

  public long getElapsedTime() {
    return elapsedTime;
  }

  /**
   * On a Realm-managed object this must run inside a write transaction.
   */
  public void setElapsedTime(long elapsedTime) {
    this.elapsedTime = elapsedTime;
  }
}
