/*
 * Glide callback that StampsController.showBanner attaches to the banner request, so the enter
 * transition postponed in onAttach resumes when the load ends.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import mobi.telvonia.sroda.activities.main.MainActivity;

/**
 * Banner load listener. Whether the load fails or succeeds, it calls
 * supportStartPostponedEnterTransition on MainActivity (API 21 and later only) and returns false.
 */
class StampsImageListener implements RequestListener<Drawable> {
    /**
     * Used only to reach the hosting MainActivity.
     */
    StampsController controller;

    StampsImageListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();
        }
        // Returning false leaves Glide's normal failure handling in place, so the target is still
        // told of the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();
        }
        // Returning false lets Glide set the drawable into stampBanner as usual.
        return false;
    }
}
