/*
 * Restores nothing: apply ignores both the view and the retained flag, so every new view stays
 * empty until the card is loaded again.
 */
package mobi.telvonia.sroda.controllers.stamps.details.ui;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import mobi.telvonia.sroda.controllers.stamps.details.StampsView;

/**
 * The stamps screen keeps nothing: a new view loads the card again (onViewStateInstanceRestored).
 */
public class StampsViewState implements ViewState<StampsView> {
  @Override
  public void apply(StampsView view, boolean retained) {
  }
}
