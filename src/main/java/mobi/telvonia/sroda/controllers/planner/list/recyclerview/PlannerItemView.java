/*
 * Row operations the presenter calls to fill, identify and animate one planner row. PlannerHolder
 * implements them.
 */
package mobi.telvonia.sroda.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

public interface PlannerItemView {

    void setPosition(int position);

    void loadImage(String url);

    Long getId();

    void setTitle(String title);

    void setDistance(Float distance);

    void setListeners(final Long campaignId, Context c);

    void startAnimation(AlphaAnimation animation);

    void clearAnimation();
}
