/*
 * Forwards spinner selections by position to CalendarController.onSpinnerItemSelected. Android
 * also calls it after setSelection, so the middle month picked by populateSpinner loads its range
 * too.
 */
package mobi.telvonia.sroda.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    final CalendarController_ViewBinding binding;
    final CalendarController controller;
    SpinnerSelectionListener(CalendarController_ViewBinding binding, CalendarController target)
    {
        super();
        this.binding = binding;
        this.controller = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        controller.onSpinnerItemSelected(position);
    }

    /**
     * Clearing the selection needs no action here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
