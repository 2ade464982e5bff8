package mobi.telvonia.sroda.controllers.route.list;

import mobi.telvonia.sroda.controllers.base.base_list.BaseListView;

/**
 * The routes list screen, as its presenter and rows see it.
 */
public interface RoutesListViewState extends BaseListView {
}
