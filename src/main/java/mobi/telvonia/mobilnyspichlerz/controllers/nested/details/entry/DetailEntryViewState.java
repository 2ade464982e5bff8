/*
 * Adds no behaviour to DetailsViewState beyond fixing its type arguments; the constructor's
 * Class<DetailEntry> parameter admits only DetailEntry.class or null.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.details.entry;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsViewState;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.details.NestedDetailsView;

/**
 * Detail screen state for one DetailEntry, shown by NestedDetailsView. The data class is
 * passed straight to the base class.
 */
public class DetailEntryViewState extends DetailsViewState<NestedDetailsView, DetailEntry> {


    public DetailEntryViewState(Class<DetailEntry> dataClass) {
        super(dataClass);
    }


}
