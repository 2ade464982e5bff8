package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import mobi.telvonia.sroda.activities.main.MainActivity;

/**
 * Resumes the enter transition that the controller postponed, once the coupon image is ready or
 * has failed.
 */
class GlideImageListener implements RequestListener<Drawable> {
    final CouponDetailsController controller;

    GlideImageListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide.
        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        // Returning false lets Glide put the drawable into the ImageView.
        return false;
    }
}
