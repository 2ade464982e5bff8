/*
 * Lets a row be switched between a loading state and a non-loading state.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

public interface Loadable {
    void setLoading(boolean loading);
}
