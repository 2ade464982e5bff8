/*
 * Passes spinner selections to onSpinnerItemSelected as a bare position; that method reads the
 * month from its own adapter. onNothingSelected does nothing, so clearing the selection keeps the
 * shown month and loaded range.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        final CalendarController_ViewBinding binding;
        final CalendarController controller;

        SpinnerSelectionListener(CalendarController_ViewBinding binding, CalendarController controller){
            this.binding = binding;
            this.controller = controller;
        }

        @Override
        public void onItemSelected (AdapterView < ? > parent, View view,int position, long id){
            controller.onSpinnerItemSelected(position);
        }

        @Override
        public void onNothingSelected (AdapterView < ? > parent){
        }
    }
