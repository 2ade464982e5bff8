/*
 * Once constantLayout has a height, gives the calendar grid a top margin of that height and makes
 * the toolbar the same height. It then unregisters itself, so the sizing runs once.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.CollapsingToolbarLayout;

class ConstantLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CalendarController controller;

    ConstantLayoutListener(CalendarController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout()
    {
        // The controller's fields are nulled by unbind, so a late layout pass does nothing.
        if(controller.constantLayout == null)
        {
            return;
        }

        // Height is 0 until the view is measured, so the listener stays registered until a pass
        // reports a real height; 120 px sets both the grid margin and the toolbar height to 120.
        if(controller.constantLayout.getHeight() > 0)
        {
            CollapsingToolbarLayout.LayoutParams calendarViewParams = (CollapsingToolbarLayout.LayoutParams) controller.calendarView.getLayoutParams();
            calendarViewParams.topMargin =
                    controller.constantLayout.getHeight();

            controller.calendarView.setLayoutParams(calendarViewParams);

            CollapsingToolbarLayout.LayoutParams toolBarParams = (CollapsingToolbarLayout.LayoutParams) controller.toolbar.getLayoutParams();

            toolBarParams.height =
                    controller.constantLayout.getHeight();

            controller.toolbar.setLayoutParams(toolBarParams);

            // Below API 16 only the older method name exists.
            if(Build.VERSION.SDK_INT < 16)
            {
                controller.constantLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            else
            {
                controller.constantLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
