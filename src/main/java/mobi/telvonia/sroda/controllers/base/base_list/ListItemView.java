/*
 * Row view contract the list presenter fills while binding: a title and an image URL.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

public interface ListItemView {
    void setTitle(String title);
    void setImage(String url);
}
