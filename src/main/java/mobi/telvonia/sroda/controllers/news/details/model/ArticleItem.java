package mobi.telvonia.sroda.controllers.news.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

/**
 * One page of a media pager: its tab title and the address of its picture.
 */
public class ArticleItem implements RealmModel {
  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("url")
  private String url;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
