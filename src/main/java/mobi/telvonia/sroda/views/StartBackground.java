/*
 * An AppCompatImageView with no behavior added; its constructor only forwards the context and XML
 * attributes.
 */
package mobi.telvonia.sroda.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The main screen's background picture.
 */
public class StartBackground extends AppCompatImageView {
  public StartBackground(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
