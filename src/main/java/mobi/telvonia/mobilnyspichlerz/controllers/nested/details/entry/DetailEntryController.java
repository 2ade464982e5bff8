package mobi.telvonia.mobilnyspichlerz.controllers.nested.details.entry;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsViewState;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.details.NestedDetailsPresenter;

/**
 * Detail screen state for one DetailEntry, driven by NestedDetailsPresenter. The data class is
 * passed straight to the base class.
 */
public class DetailEntryController extends DetailsViewState<NestedDetailsPresenter, DetailEntry> {


    public DetailEntryController(Class<DetailEntry> dataClass) {
        super(dataClass);
    }


}
