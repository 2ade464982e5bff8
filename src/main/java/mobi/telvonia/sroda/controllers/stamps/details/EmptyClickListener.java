/*
 * Snackbar action listener for StampsController whose click does nothing, so tapping OK only
 * dismisses the snackbar.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final StampsController controller;

    EmptyClickListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {

    }
}
