/*
 * Handles the server's reply after a scanned stamp is submitted. It stores the parsed StampDetails
 * on the ScannerController and tells the user the outcome with a toast. A successful addition
 * either shows the stamp list or leaves the scanner screen. Retrofit on Android delivers these
 * callbacks on the main thread, which the Toast calls rely on.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.util.Log;
import android.widget.Toast;

import city.qrtag.kleszczewo.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.sroda.controllers.ScannerController;
import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;

class StampCallback implements Callback<StampDetails> {

    final ScannerController scanner;

    StampCallback(ScannerController scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onResponse(Call<StampDetails> call, Response<StampDetails> response) {
        // body() is null for a non-2xx reply, so the stored value is replaced on every response,
        // possibly with null.
        scanner.stampDetails = response.body();
        if (scanner.stampDetails != null) {
            if (scanner.stampDetails.getStatus() != null) {
                // parseBoolean is true only for "true" in any letter case; null, "1" or any other
                // value takes the success branch.
                if (Boolean.parseBoolean(scanner.stampDetails.getStatus().getError())) {
                    Toast.makeText(scanner.getActivity(), scanner.stampDetails.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(scanner.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
                    // A non-empty stamp list is shown, and an empty or missing one closes the
                    // screen through onBackPressed.
                    if (scanner.stampDetails.getStamps() != null && scanner.stampDetails.getStamps().size() > 0) {
                        scanner.showStamps(scanner.getActivity());
                    } else {
                        scanner.getActivity().onBackPressed();
                    }
                }
            } else {
                Toast.makeText(scanner.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(scanner.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<StampDetails> call, Throwable t) {
        // The failure is logged, and the user is told there is no connection.
        Log.e("Error", "failure while adding stamp");
        Toast.makeText(scanner.getActivity(), R.string.number_go_button, Toast.LENGTH_LONG).show();
    }
}
