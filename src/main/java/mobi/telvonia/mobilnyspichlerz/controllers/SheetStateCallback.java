/*
 * Stops a bottom sheet from being dragged open: whenever a drag starts, the sheet is sent straight
 * back to the collapsed state.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mobi.telvonia.sroda.controllers.ControllerMap;

class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final ControllerMap map;
    final BottomSheetBehavior behavior;

    SheetStateCallback(ControllerMap map, BottomSheetBehavior behavior) {
        this.map = map;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // behavior must be the one this callback is registered on; otherwise a different sheet
            // gets collapsed.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
