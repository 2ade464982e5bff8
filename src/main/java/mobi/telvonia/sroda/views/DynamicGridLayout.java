/*
 * A GridLayout with nothing of its own: its one constructor passes the context and XML attributes
 * straight to the base class.
 */
package mobi.telvonia.sroda.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.gridlayout.widget.GridLayout;

/**
 * The grid behind the fixed tile slots of layouts A and B with few items.
 */
public class DynamicGridLayout extends GridLayout {
  public DynamicGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
