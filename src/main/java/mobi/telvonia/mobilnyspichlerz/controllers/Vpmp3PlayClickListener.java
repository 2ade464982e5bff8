/*
 * Forwards clicks on the view it is attached to to ControllerVPMP3.onPlayButtonClick. The
 * debouncing base class drops clicks that come too soon after one it has just handled.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import mobi.telvonia.sroda.controllers.ControllerVPMP3;
import mobi.telvonia.sroda.controllers.ControllerVPMP3_ViewBinding;

public class Vpmp3PlayClickListener extends DebouncingOnClickListener {

    final ControllerVPMP3_ViewBinding binding;
    final ControllerVPMP3 controller;

    public Vpmp3PlayClickListener(ControllerVPMP3_ViewBinding binding, ControllerVPMP3 controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View v) {
        controller.onPlayButtonClick();
    }
}
