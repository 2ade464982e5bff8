/*
 * Forwards clicks on the SVG right arrow to onIncButtonClickSVG, which advances the calendar one
 * month. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncButtonSvgClickListener extends DebouncingOnClickListener {
        final CalendarController_ViewBinding binding;
        final CalendarController controller;

        IncButtonSvgClickListener(CalendarController_ViewBinding binding, CalendarController controller){
            this.binding = binding;
            this.controller = controller;
        }

        @Override
        public void doClick(View view) {
            controller.onIncButtonClickSVG();
        }
    }
