/*
 * Turns the answer to the affiliation request into one of three outcomes: a body shows the
 * affiliation, no body shows the wrong-code message, and a failed connection shows a toast.
 */
package mobi.telvonia.sroda.controllers.affiliation;

import android.widget.Toast;

import mobi.telvonia.sroda.controllers.affiliation.model.Affiliation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server answers a known code with its affiliation; any other code gets no body.
 */
class AffiliationCallback implements Callback<Affiliation> {
    final AffiliationController controller;

    AffiliationCallback(AffiliationController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<Affiliation> call, Response<Affiliation> response) {
        // Any response without a body counts as a wrong code, including an HTTP error.
        if (response.body() != null) {
            controller.showAffiliation(response.body());
        } else {
            controller.showWrongCode();
        }
    }

    @Override
    public void onFailure(Call<Affiliation> call, Throwable t) {
        Toast.makeText(controller.getActivity(), "Nie udało się połączyć z serwerem", Toast.LENGTH_LONG).show();
    }
}
