/*
 * Turns barcodes found in a camera frame into app actions for the scanner controller. onSuccess
 * reads each barcode's raw text and picks a branch by the marker it contains: a stamp code goes to
 * the controller's addStamp, and an item or category code opens that screen through MainActivity.
 * A bare number opens an item directly. For item and category codes, the camera preview is stopped
 * before the id is checked and restarted if the id is rejected.
 */
package mobi.telvonia.sroda.controllers;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.vision.BarcodeResultHandler;
import app.core.common.vision.ScanFrame;
import app.core.common.vision.GraphicOverlay;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.io.IOException;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.nested.list.NestedController;

/**
 * Holds the controller whose activity, preview and camera source every branch uses.
 */
class ScanResultHandler extends BarcodeResultHandler {
    final ScannerController scanner;

     ScanResultHandler(ScannerController scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    protected void onSuccess(List<FirebaseVisionBarcode> barcodes, ScanFrame scanFrame, GraphicOverlay graphicOverlay) {
        // Runs the base handler's processing before this class acts on the codes.
        super.onSuccess(barcodes, scanFrame, graphicOverlay);
        // Every barcode in the frame is handled in turn, so one frame holding two codes can
        // trigger two actions.
        for (int j = 0; j < barcodes.size(); j++) {
            String data = barcodes.get(j).getRawValue();
            //sprawdza czy data to pieczątka
            if (data.contains("stamp_")){
                //dzielenie stringa
                String[] split = data.split("stamp_", -1);
                // Splitting with limit -1 keeps empty parts, so "stamp_12" gives ["", "12"] and id
                // "12", while "stamp_" gives id "". Because the test uses contains, text before
                // the marker is dropped, and "x_stamp_5" also gives "5".
                String id = split[1];
                // Vibrates for 100 ms to confirm the scan. Unlike the item and category branches,
                // this branch leaves the preview running.
                Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                scanner.addStamp(scanner.getActivity(),id);
            }
            else if (data.contains("items_")){
                // Stopping the preview first keeps later frames from firing more results while the
                // id is checked or the screen changes.
                scanner.preview.stop();
                String[] split = data.split("items_", -1);
                String id = split[1];
                // Accepts only an optional minus and digits, so "42" and "-7" pass and "12a" goes
                // to the else branch.
                // At most nine digits, so that every id that passes fits an int.
                if (id.matches("-?\\d{1,9}") ){
                    Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ItemController controller = new ItemController().setItemId(Integer.valueOf(id));
                    ControllerTransaction route = new ControllerTransaction(controller, "ItemController", true,  false);
                    ((MainActivity) scanner.getActivity()).navigateTo(route);
                }
                else{
                    try {
                        // Resumes the preview with the controller's own camera source so scanning
                        // can go on after a rejected code. A failed restart is only printed, and
                        // the toast is shown either way.
                        scanner.preview.start(scanner.cameraSource);
                    }
                    catch(IOException ie){
                        ie.printStackTrace();
                    }
                    Toast.makeText(scanner.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            }
            else if (data.contains("category_")) {
                scanner.preview.stop();
                String[] split = data.split("category_", -1);
                String id = split[1];
                // Uses the same digit rule as the item branch, and the number becomes the list
                // position passed to NestedController.
                if (id.matches("-?\\d{1,9}")) {
                    Vibrator v = (Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    NestedController controller = new NestedController().setPosition(Integer.valueOf(id));
                    ControllerTransaction route = new ControllerTransaction(controller, "NestedController", true,  false);
                    ((MainActivity) scanner.getActivity()).navigateTo(route);
                } else {
                    try {
                        scanner.preview.start(scanner.cameraSource);
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                    Toast.makeText(scanner.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            }
            else if(data != null && data.matches("-?\\d{1,9}")){
                ItemController controller = new ItemController().setItemId(Integer.valueOf(data));
                ControllerTransaction route = new ControllerTransaction(controller, "ItemController", true,  false);
                ((MainActivity) scanner.getActivity()).navigateTo(route);
            }
        }
    }

    @Override
    protected void onFailure(Exception e) {
        super.onFailure(e);
    }
}
