/*
 * onViewBound builds a CameraSource on the bound overlay, and the camera follows the view's
 * lifecycle: the preview starts on attach, stops on detach, and is released together with the
 * bindings when the view is destroyed. Each frame goes to ScanResultHandler, which is given this
 * controller. addStamp posts the device token, language and code, and StampAddCallback handles the
 * answer. showStamps reads stampDetails, so stampDetails must be set before that call.
 */
package mobi.telvonia.sroda.controllers;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.services.ServiceLocator;
import app.core.common.vision.CameraPreview;
import app.core.common.vision.CameraSource;
import app.core.common.vision.GraphicOverlay;

import butterknife.Unbinder;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;
import core.app.base.ui.annotations.ViewPresenterAnnotation;
import core.app.base.ui.widget.BackArrowView;

import java.io.IOException;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.controllers.ScannerController_ViewBinding;
import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.stamps.details.StampsController;
import mobi.telvonia.sroda.controllers.stamps.details.data.model.StampDetails;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import shared.app.core.di.AppComponent;

/**
 * The QR scanner: the camera's preview in a frame, with its texts. Every code the camera reads
 * goes to ScanResultHandler; a stamp code adds the stamp on the server (StampAddCallback).
 */
@ViewPresenterAnnotation(value = R.layout.fragment_scanner, screenName = "Skaner QR")
public class ScannerController extends BaseController {
  public RelativeLayout container;
  public CameraPreview preview;
  public GraphicOverlay graphicOverlay;
  public TextView topInfo;
  public TextView bottomInfo;
  public TextView bottomInfoBold;
  public BackArrowView qrFrame;
  public CameraSource cameraSource;
  public StampDetails stampDetails;
  /**
   * Kept so onDestroyView can unbind the views.
   */
  private Unbinder binding;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  @Override
  protected void onViewBound(View view) {
    // The scanner's views are bound by the binding of the same screen in mobilnyspichlerz.
    binding = new ScannerController_ViewBinding(this, view);
    // The binding comes before everything below, so graphicOverlay is already set when the
    // CameraSource is built.
    super.onViewBound(view);
    cameraSource = new CameraSource(getActivity(), graphicOverlay);
    cameraSource.setFrameProcessor(new ScanResultHandler(this));
  }

  @Override
  protected void onAttach(View view) {
    super.onAttach(view);
    try {
      // A camera that can't start is only logged; the screen stays without a preview.
      preview.start(cameraSource);
    } catch (IOException e) {
      Log.e("ScannerController", "Camera can't start", e);
    }
  }

  @Override
  protected void onDetach(View view) {
    preview.stop();
    super.onDetach(view);
  }

  @Override
  protected void onDestroyView(View view) {
    // The preview is released before unbinding, while the field still refers to it.
    preview.release();
    binding.unbind();
    super.onDestroyView(view);
  }

  /**
   * Asks the server to add the stamp of this code (the text after "stamp_").
   */
  public void addStamp(Activity activity, String id) {
    JsonObject request = new JsonObject();
    // Each value becomes a JSON tree through Gson, so a null token or language is sent as JSON
    // null rather than leaving the key out.
    request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(activity).getToken(activity)));
    request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
    request.add("code", new Gson().toJsonTree(id));
    ServiceLocator.createService(ReferenceHolder.class).addStamp(request).enqueue(new StampAddCallback(this));
  }

  /**
   * The stamp card of the added stamp: back to it when the scanner was opened from it, else in
   * the scanner's place.
   */
  public void showStamps(Activity activity) {
    List<RouterTransaction> backstack = getRouter().getBackstack();
    // The screen under this scanner is the backstack's second to last entry, and the size check
    // keeps that index valid. For example, [dashboard, StampsController, scanner] pops back to the
    // existing card, while [dashboard, scanner] opens a new StampsController.
    if (backstack.size() > 1 && backstack.get(backstack.size() - 2).controller() instanceof StampsController) {
      getRouter().popController(this);
    } else {
      ((MainActivity) activity).navigateTo(new ControllerTransaction(
          new StampsController().setStampsId(stampDetails.getId()), "StampsController", true, true));
    }
  }
}
