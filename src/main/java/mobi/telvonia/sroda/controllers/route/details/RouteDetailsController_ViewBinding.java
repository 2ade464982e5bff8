/*
 * Connects the controller's view fields to the inflated layout after the base details bindings are
 * done, and clears them again on unbind. Optional lookups leave startBtn and the three buttons
 * null when their ids are absent, while required lookups fail if a view is missing. Unbinding
 * works only once: it clears these fields first and then lets the superclass clear its own.
 */
package mobi.telvonia.sroda.controllers.route.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController_ViewBinding;

public class RouteDetailsController_ViewBinding extends BaseDetailsController_ViewBinding {
  private RouteDetailsController controller;

  public RouteDetailsController_ViewBinding(RouteDetailsController controller, View source) {
    super(controller, source);

    this.controller = controller;

    // findOptionalViewAsType yields null for a missing id, while findRequiredViewAsType throws
    // with the quoted field name in the message.
    controller.startBtn = Utils.findOptionalViewAsType(source, R.id.scan_dialog_number, "field 'startBtn'", AppCompatButton.class);
    controller.iconsContainer = Utils.findRequiredViewAsType(source, R.id.image, "field 'iconsContainer'", ConstraintLayout.class);
    controller.lenghtText = Utils.findRequiredViewAsType(source, R.id.line3, "field 'lenghtText'", TextView.class);
    controller.lengthImage = Utils.findRequiredViewAsType(source, R.id.line1, "field 'lengthImage'", ImageView.class);
    controller.timeText = Utils.findRequiredViewAsType(source, R.id.transitionToStart, "field 'timeText'", TextView.class);
    controller.timeImage = Utils.findRequiredViewAsType(source, R.id.transitionToEnd, "field 'timeImage'", ImageView.class);
    controller.durationText = Utils.findRequiredViewAsType(source, R.id.easeOut, "field 'durationText'", TextView.class);
    controller.durationImage = Utils.findRequiredViewAsType(source, R.id.easeInOut, "field 'durationImage'", ImageView.class);
    controller.audioFab = Utils.findOptionalViewAsType(source, R.id.audio_seek, "field 'audioFab'", FloatingActionButton.class);
    controller.youtubeFab = Utils.findOptionalViewAsType(source, R.id.fab_youtube, "field 'youtubeFab'", FloatingActionButton.class);
    controller.shareFab = Utils.findOptionalViewAsType(source, R.id.snackbar_text, "field 'shareFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    RouteDetailsController controller = this.controller;
    // A second unbind finds the reference already cleared and throws.
    if (controller == null) throw new IllegalStateException("Bindings already cleared.");
    this.controller = null;

    controller.startBtn = null;
    controller.iconsContainer = null;
    controller.lenghtText = null;
    controller.lengthImage = null;
    controller.timeText = null;
    controller.timeImage = null;
    controller.durationText = null;
    controller.durationImage = null;
    controller.audioFab = null;
    controller.youtubeFab = null;
    controller.shareFab = null;

    // The superclass unbinds last, after the fields declared here are cleared.
    super.unbind();
  }
}
