/*
 * Plain data holder with private fields and no constructor arguments or setters, so the fields can
 * only be filled reflectively. date is kept as an unparsed string.
 */
package mobi.telvonia.sroda.controllers.news.list.model;

/**
 * One news entry of the home screen.
 */
public class NewsItem {
  private Integer id;
  private String title;
  private String date;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDate() {
    return date;
  }
}
