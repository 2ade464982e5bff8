/*
 * Holds a stamp card read from the server's reply, with its status, texts and stamps. The card is
 * full only when it has stamps and all of them are collected.
 */
package mobi.telvonia.sroda.controllers.stamps.details.data.model;

import java.util.List;

/**
 * A stamp card as the server sends it (loading the card or adding a stamp to it): its texts,
 * banner and stamps, with the answer's status. error is "true" or "false".
 */
public class StampDetails {
  private Status status;
  private Integer id;
  private String title;
  private String description;
  private String banner;
  private String collectedTitle;
  private List<Stamp> stamps;

  public Status getStatus() {
    return status;
  }

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getBanner() {
    return banner;
  }

  public String getCollectedTitle() {
    return collectedTitle;
  }

  public List<Stamp> getStamps() {
    return stamps;
  }

  /**
   * Full: the card has stamps and every one is collected.
   */
  public boolean isCollected() {
    // No stamps, whether null or empty, counts as not full.
    if (stamps == null || stamps.isEmpty()) {
      return false;
    }
    // Stops at the first uncollected stamp: for [yes, no, yes] it returns false at the second.
    for (Stamp stamp : stamps) {
      if (!stamp.isCollected()) {
        return false;
      }
    }
    return true;
  }

  public static class Status {
    /**
     * Kept as text, not a boolean; StampsPresenter parses it.
     */
    private String error;
    private String message;

    public String getError() {
      return error;
    }

    public String getMessage() {
      return message;
    }
  }

  public static class Stamp {
    private Integer id;
    private String title;
    private String image;
    /**
     * A primitive, so a stamp sent without the flag reads as not collected.
     */
    private boolean collected;

    public Integer getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public String getImage() {
      return image;
    }

    public boolean isCollected() {
      return collected;
    }
  }
}
