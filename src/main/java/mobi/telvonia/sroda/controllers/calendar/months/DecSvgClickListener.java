/*
 * Forwards a click on the left SVG arrow to onDecButtonClickSVG, which calls decrement on the
 * month grid.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener ignores repeat clicks in quick succession; doClick replaces onClick.
 */
class DecSvgClickListener extends DebouncingOnClickListener
{
    final CalendarController_ViewBinding binding;
    final CalendarController controller;

    DecSvgClickListener(CalendarController_ViewBinding binding, CalendarController target)
    {
        super();
        this.binding = binding;
        this.controller = target;
    }

    @Override
    public void doClick(View view)
    {
        controller.onDecButtonClickSVG();
    }
}
