/*
 * Base for coupon list rows. It adds the view holder plumbing and empty CouponListItem methods, so
 * a subclass overrides only the position or animation calls it actually uses.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the coupon list; a row without animations keeps these no-ops.
 */
public abstract class CouponListHolder extends RecyclerView.ViewHolder implements CouponListItem {

    protected CouponListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void animateIn(AlphaAnimation animation) {
    }

    @Override
    public void stopAnimation() {
    }
}
