package mobi.telvonia.sroda.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards only the selected position to onSpinnerItemSelected. A cleared selection is ignored.
 */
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
    public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3)
    {
        controller.onSpinnerItemSelected(p2);
    }

    @Override
    public void onNothingSelected(AdapterView<?> p0)
    {
    }
}
