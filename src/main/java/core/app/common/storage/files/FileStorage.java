/*
 * Lazy singleton that maps a file name and folder kind to a File under the app's files directory;
 * for example, "a.png" in Icons gives filesDir/Icons/a.png.
 */
package core.app.common.storage.files;

import java.io.File;

import shared.app.core.di.AppComponent;

/**
 * The app's files (icons, media kept for offline use), one folder per kind in its private
 * storage.
 */
public class FileStorage {
  public enum Folder {Icons, Movies}

  private static FileStorage instance;

  public static synchronized FileStorage getInstance() {
    if (instance == null) {
      instance = new FileStorage();
    }
    return instance;
  }

  /**
   * The file of this name in the folder (it may not exist yet).
   */
  public File getFile(String name, Folder folder) {
    File directory = new File(AppComponent.getInstance().getFilesDir(), folder.name());
    // Creates the folder on every call; when the folder already exists, nothing changes.
    directory.mkdirs();
    return new File(directory, name);
  }
}
