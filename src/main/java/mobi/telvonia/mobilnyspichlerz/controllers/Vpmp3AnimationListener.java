package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.animation.Animation;

import mobi.telvonia.sroda.controllers.ControllerVPMP3;

public class Vpmp3AnimationListener implements Animation.AnimationListener {

    final ControllerVPMP3 controller;

    public Vpmp3AnimationListener(ControllerVPMP3 controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // playing flips only when the animation ends. ready reopens so the next toggle may
        // start.
        controller.playing = !controller.playing;
        controller.ready = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
