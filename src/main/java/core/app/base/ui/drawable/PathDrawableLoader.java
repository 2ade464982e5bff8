/*
 * Holds a file path and decodes it into a fresh Drawable each time load is called.
 */
package core.app.base.ui.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Loads a picture file (an icon, see AppSettings.getIconFile) as a Drawable.
 */
public class PathDrawableLoader {
  private final String path;

  public PathDrawableLoader(String path) {
    this.path = path;
  }

  /**
   * The file's picture; no file (null) gives no picture.
   */
  public PathDrawableLoader(File file) {
    this(file == null ? null : file.getAbsolutePath());
  }

  /**
   * The picture, or null when the file is missing or is no picture.
   */
  public Drawable load(Context context) {
    Drawable drawable = Drawable.createFromPath(path);
    // mutate gives the returned drawable its own state, so tint or alpha changes on it stay off
    // other drawables.
    return drawable == null ? null : drawable.mutate();
  }
}
