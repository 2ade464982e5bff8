/*
 * Receives the Glide result for a notification photo and applies it to the holder's image view. A
 * loaded drawable is shown and the view is made visible again, which undoes an earlier hide on a
 * recycled row. A failed load sets the view to GONE so it takes no space.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class PhotoTarget extends SimpleTarget<Drawable> {
    final NotificationsHolder holder;

    PhotoTarget(NotificationsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        holder.photo.setVisibility(View.VISIBLE);
        holder.photo.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        holder.photo.setVisibility(View.GONE);
    }
}
