/*
 * Conductor change handler that fades the whole screens in and out and moves shared elements with
 * bounds, clip and transform transitions. The shared-element names come from the constructor or
 * from a saved bundle. The handler registers each name and waits for it before the change runs.
 * The list is saved to and restored from the bundle, so a recreated handler keeps the same names.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.transition;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.SharedElementTransitionChangeHandler;

import java.util.ArrayList;
import java.util.List;

@TargetApi(21)
public class CouponSharedElementChangeHandler extends SharedElementTransitionChangeHandler {

    /**
     * Empty after the no-argument constructor, which Conductor uses when it recreates a handler.
     * restoreFromBundle then fills it.
     */
    private final ArrayList<String> sharedElementNames  = new ArrayList<String>();

    public CouponSharedElementChangeHandler() {

    }

    public CouponSharedElementChangeHandler(List<String> names) {
        sharedElementNames.addAll(names);
    }

    @Override
    public void configureSharedElements(ViewGroup container, View from, View to, boolean isPush) {
        // Each name is both shared and waited on, so the transition holds until the destination
        // view with that name exists.
        for (String name : sharedElementNames) {
            addSharedElement(name);
            waitOnSharedElementNamed(name);
        }
    }

    @Override
    public Transition getEnterTransition(ViewGroup container, View from, View to, boolean isPush) {
        Transition returnValue;
        // Both directions use the same fade, so isPush does not change the result here or in
        // getExitTransition.
        if (isPush) {
            returnValue = new Fade(Fade.IN);
        } else {
            returnValue = new Fade(Fade.IN);
        }

        return returnValue;
    }

    @Override
    public Transition getExitTransition(ViewGroup container, View from, View to, boolean isPush) {
        Transition returnValue;
        if (isPush) {
            returnValue = new Fade(Fade.OUT);
        } else {
            returnValue = new Fade(Fade.OUT);

        }

        return returnValue;
    }


    @Override
    public Transition getSharedElementTransition(ViewGroup container, View from, View to, boolean isPush) {
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeClipBounds());
        set.addTransition(new ChangeTransform());
        return set;
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        // Restored names are appended to the current list. A missing key leaves the list
        // unchanged.
        ArrayList<String> names = bundle.getStringArrayList("CouponSharedElementTransitionChangeHandler.names");
        if (names != null) {
            sharedElementNames.addAll(names);
        }
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        // This key must match the one read in restoreFromBundle.
        bundle.putStringArrayList("CouponSharedElementTransitionChangeHandler.names", sharedElementNames);
    }
}
