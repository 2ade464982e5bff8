package mobi.telvonia.mobilnyspichlerz.controllers.nested.details;

import mobi.telvonia.mobilnyspichlerz.controllers.base.base_details.DetailsView;

/**
 * The item details screen as its view state (DetailEntryViewState) knows it.
 */
public interface NestedDetailsView extends DetailsView {
}
