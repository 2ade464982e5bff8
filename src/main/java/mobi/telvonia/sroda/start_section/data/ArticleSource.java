/*
 * Holds a start-section article as parsed from the server's answer. There are no setters, so the
 * values come only from parsing, and a field the answer leaves out reads null.
 */
package mobi.telvonia.sroda.start_section.data;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

/**
 * An article of the start section as the server sends it: its title, HTML text, picture and media
 * items.
 */
public class ArticleSource {
  private String title;
  private String description;
  private String image;
  private List<ArticleItem> items;

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  /**
   * The URL of the article's own picture.
   */
  public String getImagePath() {
    return image;
  }

  public List<ArticleItem> getItems() {
    return items;
  }
}
