/*
 * Operations for filling a notification row with its title, tags, photo, description and date, and
 * for starting or clearing a fade animation on it.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.view.animation.AlphaAnimation;

import java.util.List;

public interface HolderView {
    void setTitle(String title);
    void setTags(List<Integer> tags);
    void setPhoto(String imageURL);
    void setDescription(String description);
    void setDate(String dateString);
    void startAnimation(final AlphaAnimation alphaAnimation);
    void clearAnimation();
}
