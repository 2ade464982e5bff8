/*
 * Turns barcodes recognised in a camera frame into actions on the ScannerController. Each raw
 * value is tested for three prefixes in order: a stamp code is handed to the controller, an item
 * or category code opens the matching screen once its id is checked, and a bare number opens an
 * item. Item and category codes stop the preview first and restart it with the controller's
 * cameraSource if the id is rejected.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.vision.BarcodeResultHandler;
import app.core.common.vision.GraphicOverlay;
import app.core.common.vision.ScanFrame;

import java.io.IOException;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.ScannerController;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.mobilnyspichlerz.controllers.nested.list.NestedController;

class ScannerResultHandler extends BarcodeResultHandler {

    /**
     * Every branch reads this controller's activity, preview or cameraSource; the activity must be
     * a MainActivity for the navigation casts to succeed.
     */
    final ScannerController scanner;

    ScannerResultHandler(ScannerController scanner) {
        this.scanner = scanner;
    }

    @Override
    protected void onSuccess(List<FirebaseVisionBarcode> qrcodes, ScanFrame scanConfig, GraphicOverlay graphicOverlay) {
        super.onSuccess(qrcodes, scanConfig, graphicOverlay);
        // There is no early exit, so every code in the list acts, even after an earlier one has
        // navigated.
        for (int i = 0; i < qrcodes.size(); i++) {
            String id = qrcodes.get(i).getRawValue();
            // The test is contains, not startsWith, and stamp_ is tested first, so a value holding
            // both stamp_ and items_ counts as a stamp.
            if (id.contains("stamp_")) {

                // With limit -1, split[1] is the text after the first prefix: "stamp_A7" gives
                // ["", "A7"] and id "A7", which is passed on unchecked.
                String[] split = id.split("stamp_", -1);
                id = split[1];
                Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                scanner.addStamp(scanner.getActivity(), id);
            } else if (id.contains("items_")) {

                scanner.preview.stop();
                String[] split = id.split("items_", -1);
                id = split[1];

                // Accepts an optional minus sign followed by digits only. "items_12" opens item
                // 12.
                // At most nine digits, so that every id that passes fits an int.
                if (id.matches("-?\\d{1,9}")) {
                    Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ((MainActivity) scanner.getActivity()).navigateTo(new ControllerTransaction(new ItemController().setItemId(Integer.parseInt(id)), "ItemController", true, false));
                } else {
                    try {
                        // A failed restart is only printed, and the toast still shows.
                        scanner.preview.start(scanner.cameraSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(scanner.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            } else if (id.contains("category_")) {

                scanner.preview.stop();
                String[] split = id.split("category_", -1);
                id = split[1];

                // Example: "category_42" yields "42", which passes, so a NestedController with
                // tour id 42 opens; "category_x" restarts the preview instead.
                if (id.matches("-?\\d{1,9}")) {
                    Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ((MainActivity) scanner.getActivity()).navigateTo(new ControllerTransaction(new NestedController().setTourId(Integer.parseInt(id)), "NestedController", true, false));
                } else {
                    try {
                        scanner.preview.start(scanner.cameraSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(scanner.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            } else {
                // Unprefixed values open an item only when fully numeric, such as "15", and they
                // neither vibrate nor stop the preview; anything else is ignored.
                if (id != null) {
                    if (id.matches("-?\\d{1,9}")) {
                        ((MainActivity) scanner.getActivity()).navigateTo(new ControllerTransaction(new ItemController().setItemId(Integer.parseInt(id)), "ItemController", true, false));
                    }
                }
            }
        }
    }

    @Override
    protected void onFailure(Exception e) {
        super.onFailure(e);
    }
}
