/*
 * Connects a ScannerController to seven views of its layout and later releases them. The
 * constructor looks each one up in source by resource id, casts it to the field's type and stores
 * it on the controller, and unbind sets the same fields back to null.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;
import app.core.common.vision.CameraPreview;
import app.core.common.vision.GraphicOverlay;

import mobi.telvonia.sroda.controllers.ScannerController;

public class ScannerController_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null is what makes a second unbind call throw.
   */
  private ScannerController target;

  public ScannerController_ViewBinding(ScannerController target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field, and fields assigned
    // before it stay set.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", CameraPreview.class);
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.fireFaceOverlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.qr_top_info, "field 'topInfo'", TextView.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.qr_bottom_info, "field 'bottomInfo'", TextView.class);
    target.bottomInfoBold = Utils.findRequiredViewAsType(source, R.id.qr_bottom_info_text, "field 'bottomInfoBold'", TextView.class);
    // qrFrame is typed as BackArrowView, so the view with id qr_frame must be of that class or
    // this cast fails.
    target.qrFrame = Utils.findRequiredViewAsType(source, R.id.qr_frame, "field 'qrFrame'", BackArrowView.class);
  }

  @Override
  public void unbind() {
    ScannerController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.preview = null;
    target.graphicOverlay = null;
    target.topInfo = null;
    target.bottomInfo = null;
    target.bottomInfoBold = null;
    target.qrFrame = null;
  }
}
