package mobi.telvonia.mobilnyspichlerz.controllers;

import android.util.Log;
import android.widget.Toast;

import k.J;
import k.b_2;
import k.d_2;

import mobi.telvonia.mobilnyspichlerz.controllers.stamps.details.data.model.StampResponse;

/**
 * Callback for the add-stamp request. The overload taking a response handles replies, and the one
 * taking a Throwable handles failures.
 */
class StampCallback implements d_2<StampResponse> {

    final ScannerController scanner;

    StampCallback(ScannerController scanner) {
        this.scanner = scanner;
    }

    @Override
    public void a(b_2<StampResponse> call, J<StampResponse> response) {
        // The body is kept on the scanner for showStamps. A null body and a missing status both
        // give the same bad-code message.
        scanner.stampResponse = response.a();
        if (scanner.stampResponse != null) {
            if (scanner.stampResponse.getStatus() != null) {
                // Only an error text equal to "true", in any case, counts as an error. Anything
                // else is treated as success.
                if (Boolean.parseBoolean(scanner.stampResponse.getStatus().getError())) {
                    Toast.makeText(scanner.getActivity(), scanner.stampResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(scanner.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
                    // After a successful add, a non-empty stamp list is shown. Otherwise the
                    // screen goes back.
                    if (scanner.stampResponse.getStamps() != null && scanner.stampResponse.getStamps().size() > 0) {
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
    public void a(b_2<StampResponse> call, Throwable t) {
        // The failure is only logged, and the user sees no message.
        Log.e("Error", "failure while adding stamp");
    }
}
