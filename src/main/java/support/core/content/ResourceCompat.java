package support.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceCompat {
  public static int getColor(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }
}
