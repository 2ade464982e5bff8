/*
 * Fluent setters gather a stamp's values, and each returns the builder for chaining. build passes
 * the values to StampView's package-private constructor. build needs a context, because the views
 * are created with it. size starts at 1, which is one grid column, and an unset id, title or image
 * stays null.
 */
package mobi.telvonia.sroda.controllers.stamps.details.ui;

import android.content.Context;

/**
 * Collects a stamp's values, then builds its StampView.
 */
public class StampViewBuilder {
  private Context context;
  private Integer id;
  private int size = 1;
  private String title;
  private String image;
  private boolean collected;

  public StampViewBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public StampViewBuilder setId(Integer id) {
    this.id = id;
    return this;
  }

  public StampViewBuilder setSize(int size) {
    this.size = size;
    return this;
  }

  public StampViewBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public StampViewBuilder setImage(String image) {
    this.image = image;
    return this;
  }

  public StampViewBuilder setCollected(boolean collected) {
    this.collected = collected;
    return this;
  }

  public StampView build() {
    return new StampView(context, id, size, title, image, collected);
  }
}
