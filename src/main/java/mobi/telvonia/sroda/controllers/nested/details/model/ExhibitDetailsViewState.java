/*
 * Holds no state of its own; the class token given to the constructor goes straight to the base
 * class.
 */
package mobi.telvonia.sroda.controllers.nested.details.model;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.nested.details.ExhibitDetailsView;

/**
 * Binds ExhibitDetailsView to the ExhibitDetails type; all behaviour comes from
 * BaseDetailsViewState.
 */
public class ExhibitDetailsViewState extends BaseDetailsViewState<ExhibitDetailsView, ExhibitDetails> {

    public ExhibitDetailsViewState(Class<ExhibitDetails> type) {
        super(type);
    }
}
