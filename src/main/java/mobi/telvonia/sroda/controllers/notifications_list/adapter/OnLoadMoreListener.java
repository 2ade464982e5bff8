/*
 * Callback with a single no-argument method, signalling that more items should be loaded.
 */
package mobi.telvonia.sroda.controllers.notifications_list.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
