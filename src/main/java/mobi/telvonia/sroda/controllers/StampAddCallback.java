/*
 * Handles the server's answer after the scanner sends a stamp code. A reply is stored on the
 * scanner controller, and its status decides whether the server's error message, a success toast
 * or a bad-code toast is shown. On success, the controller shows its stamps when the reply lists
 * any, and otherwise goes back.
 */
package mobi.telvonia.sroda.controllers;

import android.util.Log;
import android.widget.Toast;

import city.qrtag.kleszczewo.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;

class StampAddCallback implements Callback<StampDetails> {
    final ScannerController scanner;

    StampAddCallback(ScannerController scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onResponse(Call<StampDetails> call, Response<StampDetails> response) {
        // The reply is kept on the controller even when it is null. Retrofit gives a null body for
        // non-2xx responses, so those fall to the bad-code toast.
        scanner.stampDetails = response.body();
        if (scanner.stampDetails != null && scanner.stampDetails.getStatus() != null) {
            // The error flag arrives as text: only "true", in any letter case, counts as an error,
            // and null or any other text counts as success.
            if (Boolean.parseBoolean(scanner.stampDetails.getStatus().getError())) {
                Toast.makeText(scanner.getActivity(), scanner.stampDetails.getStatus().getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(scanner.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
                if (scanner.stampDetails.getStamps() != null && scanner.stampDetails.getStamps().size() > 0) {
                    scanner.showStamps(scanner.getActivity());
                } else scanner.getActivity().onBackPressed();

            }
        } else
            Toast.makeText(scanner.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<StampDetails> call, Throwable t) {
        // A network failure is logged and the user is told there is no connection.
        Log.e("Error", "failure while adding stamp");
        Toast.makeText(scanner.getActivity(), R.string.number_go_button, Toast.LENGTH_LONG).show();
    }
}
