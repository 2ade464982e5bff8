/*
 * Adapter over one flat list that mixes CouponCategory and Coupon objects. The row's class picks
 * the view type, the type picks the layout and holder, and binding casts the row and the holder
 * back to match. setRows replaces the whole list and redraws it, and every bound row fades in and
 * stops its animation when recycled.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListHolder;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category.CategoryHolder;
import mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category.CategoryItem;
import mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.coupon.CouponHolder;
import mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.coupon.CouponView;

/**
 * Category rows and coupon rows of the coupon list. context is the MainActivity (CouponHolder
 * needs it).
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponListHolder> {
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_COUPON = 1;

    /**
     * Anything that is not a CouponCategory is treated as a Coupon, so rows must hold only these
     * two types or the cast during binding fails.
     */
    private final List<Object> rows = new ArrayList<>();
    private final Context context;
    private final CouponActionListener listener;

    public CouponsAdapter(Context context, CouponActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The rows are copied into the adapter's own list, so later changes to the passed list do not
     * show.
     */
    public void setRows(List<Object> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof CouponCategory ? TYPE_CATEGORY : TYPE_COUPON;
    }

    @NonNull
    @Override
    public CouponListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            return new CategoryHolder(inflater.inflate(R.layout.coupons_list_category_item, parent, false));
        }
        // Only coupon holders receive the context and the listener, so only coupon rows can report
        // taps back to the list.
        return new CouponHolder(inflater.inflate(R.layout.coupons_list_coupon_item, parent, false), context, listener);
    }

    /**
     * A coupon row's transition names end in its id and position, as the details build theirs;
     * the image's name also names the transaction.
     */
    @Override
    public void onBindViewHolder(@NonNull CouponListHolder holder, int position) {
        holder.setPosition(position);
        Object row = rows.get(position);
        if (row instanceof CouponCategory) {
            // This cast holds because getItemViewType gave category rows the category holder.
            CategoryItem item = (CategoryItem) holder;
            item.setTitle(((CouponCategory) row).getName());
            item.setColor(((CouponCategory) row).getColor());
        } else {
            Coupon coupon = (Coupon) row;
            CouponView item = (CouponView) holder;
            // The id and the position are joined as text: id 42 at position 3 gives "423". The
            // same coupon in two rows still gets different names.
            String index = coupon.getId().toString() + position;
            item.setTitle(coupon.getTitle());
            item.setDiscount(coupon.getDiscount(), coupon.getValue());
            item.setExpiredText(coupon.getExpiredAt());
            item.loadImage(coupon.getImage());
            item.setTransitionNames(index);
            // The three names are built the same way as the transition names set above, so the
            // row's image, title and discount pair with the shared elements of the details.
            item.bindClick(coupon.getId(), context, Arrays.asList(
                    context.getString(R.string.coupon_transition_image, index),
                    context.getString(R.string.coupon_transition_title, index),
                    context.getString(R.string.coupon_transition_discount, index)));
        }
        // Each bind starts a new fade from fully transparent to opaque.
        holder.animateIn(new AlphaAnimation(0f, 1f));
    }

    @Override
    public void onViewRecycled(@NonNull CouponListHolder holder) {
        // Stops a fade that is still running, so a reused holder does not carry it into another
        // row.
        holder.stopAnimation();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
