/*
 * Media entry that Gson fills and Realm stores. path carries no Gson annotation, is set through
 * setPath and is preferred by getImageUrl. Parcelable support writes every field, path included,
 * in one fixed order, so the item can travel in a Bundle.
 */
package mobi.telvonia.sroda.controllers.news.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

/**
 * One media item of an article or exhibit (a picture, an audio or a video file): its page in the
 * media pager. A local path, when set, stands in for the URL of the picture.
 */
public class ArticleItem implements RealmModel, Parcelable {
  public enum ItemType {
    @SerializedName("picture") PICTURE,
    @SerializedName("audio") AUDIO,
    @SerializedName("video") VIDEO
  }

  @Expose
  @SerializedName("type")
  private ItemType type;

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("description")
  private String description;

  @Expose
  @SerializedName("url")
  private String url;

  private String path;

  public ArticleItem() {
  }

  public ItemType getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getImageUrl() {
    // A path set with setPath wins over the url; with no path the url is used, and with neither
    // the result is null.
    return path != null ? path : url;
  }

  protected ArticleItem(Parcel in) {
    int type = in.readInt();
    // -1 marks a null type; any other value indexes values(). VIDEO is written as 2 and read back
    // as values()[2], so the constant order must stay the same between writing and reading.
    this.type = type < 0 ? null : ItemType.values()[type];
    title = in.readString();
    description = in.readString();
    url = in.readString();
    path = in.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The ordinal, or -1 for a null type, followed by the strings in the exact order the Parcel
    // constructor reads them.
    out.writeInt(type == null ? -1 : type.ordinal());
    out.writeString(title);
    out.writeString(description);
    out.writeString(url);
    out.writeString(path);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
    @Override
    public ArticleItem createFromParcel(Parcel in) {
      return new ArticleItem(in);
    }

    @Override
    public ArticleItem[] newArray(int size) {
      return new ArticleItem[size];
    }
  };
}
