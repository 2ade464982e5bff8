/*
 * Typed view state for the event screen. It adds no behaviour to BaseDetailsViewState and only
 * fixes its view and item types for the details controller.
 */
package mobi.telvonia.sroda.controllers.calendar.details.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.calendar.details.CalendarDetailView;

/**
 * View state holding one CalendarDetail for CalendarDetailView. The class passed in goes to the
 * base state unchanged.
 */
public class CalendarDetailViewState extends BaseDetailsViewState<CalendarDetailView, CalendarDetail>
{
    public CalendarDetailViewState(Class<CalendarDetail> itemClass)
    {
        super(itemClass);
    }
}
