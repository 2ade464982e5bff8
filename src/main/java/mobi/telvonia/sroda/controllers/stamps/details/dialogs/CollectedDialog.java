/*
 * Shows a one-button alert saying that every stamp of the card is collected. Because it is a
 * DialogFragment, the framework can rebuild it after a configuration change by calling
 * onCreateDialog again.
 */
package mobi.telvonia.sroda.controllers.stamps.details.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import city.qrtag.kleszczewo.R;

/**
 * Tells that every stamp of the card is collected.
 */
public class CollectedDialog extends DialogFragment {
  public static CollectedDialog newInstance() {
    return new CollectedDialog();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The OK button has no listener, so a tap only dismisses the dialog.
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.stamps_collected_title)
        .setMessage(R.string.stamps_collected_message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
