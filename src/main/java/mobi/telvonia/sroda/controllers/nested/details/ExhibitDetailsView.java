/*
 * Adds one callback to BaseDetailsView. The presenter calls it only when the item has a non-empty
 * audio guide.
 */
package mobi.telvonia.sroda.controllers.nested.details;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsView;

/**
 * An item's details screen: the base details and the item's audio guide.
 */
public interface ExhibitDetailsView extends BaseDetailsView {
  void setAudioPath(String url);
}
