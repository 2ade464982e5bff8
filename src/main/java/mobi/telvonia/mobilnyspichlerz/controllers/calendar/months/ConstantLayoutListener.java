/*
 * Once constantLayout has a nonzero height, pushes calendarView down by that height and makes the
 * toolbar exactly that tall. It then unregisters itself, so this happens once. Layout passes while
 * the height is still 0 keep it registered, and a null constantLayout, meaning unbound views, just
 * returns.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.CollapsingToolbarLayout;

class ConstantLayoutListener implements  ViewTreeObserver.OnGlobalLayoutListener {
    final CalendarController controller;

    ConstantLayoutListener(CalendarController controller){
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {

        if(controller.constantLayout == null) {
            return;
        }

        if(controller.constantLayout.getHeight() > 0) {

            ((CollapsingToolbarLayout.LayoutParams) controller.calendarView.getLayoutParams()).topMargin =
                controller.constantLayout.getHeight();
            // Setting the edited params again is what makes the view pick up the change and re-lay
            // out.
            controller.calendarView.setLayoutParams(controller.calendarView.getLayoutParams());

            ((CollapsingToolbarLayout.LayoutParams) controller.toolbar.getLayoutParams()).height =
                controller.constantLayout.getHeight();
            controller.toolbar.setLayoutParams(controller.toolbar.getLayoutParams());

            // Below API 16 only the deprecated removeGlobalOnLayoutListener exists.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                controller.constantLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                controller.constantLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        }

    }
}
