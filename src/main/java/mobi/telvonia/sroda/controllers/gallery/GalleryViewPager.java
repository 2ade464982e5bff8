/*
 * ViewPager subclass whose only change is to wrap both touch entry points in a catch of
 * IllegalArgumentException. A failing event is then treated as unhandled, and the events after it
 * are processed as usual.
 */
package mobi.telvonia.sroda.controllers.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager of zoomable pictures. While a picture is pinched, ViewPager's own touch
 * handling can be handed a pointer index it no longer has and throw; such an event is dropped.
 */
public class GalleryViewPager extends ViewPager {
  public GalleryViewPager(Context context) {
    super(context);
  }

  public GalleryViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    try {
      return super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException e) {
      // Returning false means the pager does not intercept this event, so the child picture keeps
      // the gesture.
      return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    try {
      return super.onTouchEvent(event);
    } catch (IllegalArgumentException e) {
      // False reports this event as not consumed by the pager.
      return false;
    }
  }
}
