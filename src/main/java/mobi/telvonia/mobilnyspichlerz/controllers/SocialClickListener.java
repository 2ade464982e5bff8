/*
 * Sends clicks on the view it is attached to to ControllerSocialMedia.onSocialClick. The
 * debouncing base class ignores clicks that arrive too soon after one it has just handled.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import mobi.telvonia.sroda.controllers.ControllerSocialMedia;
import mobi.telvonia.sroda.controllers.ControllerSocialMedia_ViewBinding;

public class SocialClickListener extends DebouncingOnClickListener {

    final ControllerSocialMedia_ViewBinding binding;
    final ControllerSocialMedia media;

    public SocialClickListener(ControllerSocialMedia_ViewBinding binding, ControllerSocialMedia media) {
        this.binding = binding;
        this.media = media;
    }

    @Override
    public void doClick(View v) {
        media.onSocialClick();
    }
}
