/*
 * This is a Realm-stored record of one item's details: an id, several text fields and a list of
 * media articles, read through getters only. No field has a starting value, so an instance built
 * with new answers null everywhere, the media list included, and callers have to check before
 * iterating.
 */
package mobi.telvonia.sroda.controllers.offline.model;

import io.realm.RealmList;
import io.realm.RealmModel;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

/**
 * The offline copy of one item's details.
 */
public class OfflineItem implements RealmModel {
  private Integer id;
  private String title;
  private String description;
  private String audioGuide;
  private String latitude;
  private String youtubeUrl;
  private RealmList<ArticleItem> media;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getAudioGuide() {
    return audioGuide;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getYoutubeUrl() {
    return youtubeUrl;
  }

  public RealmList<ArticleItem> getMedia() {
    return media;
  }
}
