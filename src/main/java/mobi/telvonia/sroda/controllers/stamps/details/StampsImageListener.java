package mobi.telvonia.sroda.controllers.stamps.details;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.a_2;

import d.a.a.f.a.h_2;
import d.a.a.f.g_2;

import mobi.telvonia.sroda.activities.main.MainActivity;

/**
 * Banner load listener. Whether the load fails or succeeds, it calls
 * supportPostponeEnterTransition on MainActivity (API 21 and later only) and returns false.
 */
class StampsImageListener implements g_2<Drawable> {
    StampsController controller;

    StampsImageListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object o, h_2<Drawable> target, boolean b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportPostponeEnterTransition();
        }
        return false;
    }

    @Override
    public boolean a(Drawable drawable, Object o, h_2<Drawable> target, a_2 dataSource, boolean b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportPostponeEnterTransition();
        }
        return false;
    }
}
