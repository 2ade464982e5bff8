/*
 * Binds the eight view fields of a CouponHolder from its row view, and clears them on unbind. Each
 * lookup is a required one of the stated type. A layout missing one of these ids therefore fails
 * inside the holder's ButterKnife.bind call, before any styling code runs.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class CouponHolder_ViewBinding implements Unbinder {
  private CouponHolder holder;

  public CouponHolder_ViewBinding(CouponHolder holder, View source) {
    this.holder = holder;

    holder.container = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean, "field 'container'", LinearLayout.class);
    holder.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_container_text, "field 'containerColor'", LinearLayout.class);
    holder.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_expired, "field 'discount'", TextView.class);
    holder.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discountContainer'", LinearLayout.class);
    holder.title = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.customPanel, "field 'title'", TextView.class);
    holder.expired = Utils.findRequiredViewAsType(source, org.altbeacon.beacon.R.id.custom, "field 'expired'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'image'", ImageView.class);
    // divider is looked up as a plain View, so any view type with this id is accepted.
    holder.divider = Utils.findRequiredView(source, R.id.coupon_text_description, "field 'divider'");
  }

  @Override
  public void unbind() {
    CouponHolder holder = this.holder;
    // Calling unbind a second time throws rather than silently succeeding.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // With these fields null, the holder's UI-thread setters skip their updates. Its other methods
    // that touch these views would throw a NullPointerException.
    holder.container = null;
    holder.containerColor = null;
    holder.discount = null;
    holder.discountContainer = null;
    holder.title = null;
    holder.expired = null;
    holder.image = null;
    holder.divider = null;
  }
}
