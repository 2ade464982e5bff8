package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import d.a.a.f.a.f_2;
import d.a.a.f.b.d_2;

/**
 * The photo becomes visible only when an image arrives and is removed from layout when loading
 * fails, so rows without a picture take no space.
 */
class PhotoTarget extends f_2<Drawable> {
    final NotificationsHolder holder;

    PhotoTarget(NotificationsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Drawable resource, d_2<? super Drawable> transition) {
        holder.photo.setVisibility(View.VISIBLE);
        holder.photo.setImageDrawable(resource);
    }

    @Override
    public void a(Drawable errorDrawable) {
        super.a(errorDrawable);
        holder.photo.setVisibility(View.GONE);
    }
}
