/*
 * When each animation ends, flips the controller's isExpanded and sets canAnimate back to true, so
 * the state changes only after the animation has finished; start and repeat do nothing.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.animation.Animation;

class Vpmp4AnimationListener implements Animation.AnimationListener {

    final ControllerVPMP4 controller;

    Vpmp4AnimationListener(ControllerVPMP4 controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.isExpanded = !controller.isExpanded;
        controller.canAnimate = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
