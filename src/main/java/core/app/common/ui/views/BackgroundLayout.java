/*
 * Plain FrameLayout with only the XML inflation constructor; it adds no behaviour of its own.
 */
package core.app.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame behind the main screen's content.
 */
public class BackgroundLayout extends FrameLayout {
  public BackgroundLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
