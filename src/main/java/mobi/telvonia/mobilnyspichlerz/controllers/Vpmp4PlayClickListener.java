/*
 * Forwards clicks to ControllerVPMP4.onPlayButtonClick, with the debouncing base class dropping
 * clicks that follow too closely after a handled one.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Vpmp4PlayClickListener extends DebouncingOnClickListener {

    final ControllerVPMP4_ViewBinding binding;
    final ControllerVPMP4 controller;

    Vpmp4PlayClickListener(ControllerVPMP4_ViewBinding binding, ControllerVPMP4 controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View v) {
        controller.onPlayButtonClick();
    }
}
