package core.app.base.ui.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads a picture file (an icon, see AppSettings.getIconFile) as a Drawable.
 */
public class PathDrawableLoader {
  private final String path;

  public PathDrawableLoader(String path) {
    this.path = path;
  }

  /**
   * The picture, or null when the file is missing or is no picture.
   */
  public Drawable load(Context context) {
    Drawable drawable = Drawable.createFromPath(path);
    return drawable == null ? null : drawable.mutate();
  }
}
