/*
 * Adds a nested cover entry read from JSON "cover". When the JSON has no cover, getCover returns
 * null.
 */
package mobi.telvonia.sroda.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An exhibit of an exhibition: it opens its details. Its row shows the cover's picture.
 */
public class NestedExhibit extends NestedEntry {
  @Expose
  @SerializedName("cover")
  private NestedEntry cover;

  public NestedEntry getCover() {
    return cover;
  }
}
