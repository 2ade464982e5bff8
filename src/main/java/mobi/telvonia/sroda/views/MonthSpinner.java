/*
 * An AppCompatSpinner with no behavior added; the constructor only forwards the context and XML
 * attributes to the base class.
 */
package mobi.telvonia.sroda.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The calendar's spinner of months.
 */
public class MonthSpinner extends AppCompatSpinner {
  public MonthSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
