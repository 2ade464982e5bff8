/*
 * Connects OpenMapController's eighteen bound fields to views in the inflated layout and later
 * clears them. ButterKnife.bind in onCreateView creates it, and the constructor looks up every
 * view as required. unbind nulls the same eighteen fields. mapView is not among them, because the
 * controller finds it itself.
 */
package mobi.telvonia.sroda.controllers.route.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Unlike RouteHolder_ViewBinding it has no base binding, so it implements Unbinder directly.
 */
public class OpenMapController_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, after which null marks the bindings as cleared.
   */
  private OpenMapController target;

  public OpenMapController_ViewBinding(OpenMapController target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException when the id is missing or the view is not of
    // the given class. The message names the field, so the failing binding is easy to find.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header_image, "field 'bottomSheet'", ConstraintLayout.class);
    target.bottomSheetHeader = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_image, "field 'bottomSheetHeader'", ConstraintLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.bubble_image, "field 'textHeader'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.bubble_description, "field 'headerImage'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chart'", LineChart.class);
    target.audioFloatingButton = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.locationFloatingButton = Utils.findRequiredViewAsType(source, R.id.main_appbar_quiz, "field 'locationFloatingButton'", FloatingActionButton.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.scan_dialog_container_qr, "field 'cardView'", CardView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.scan_dialog_image, "field 'groupTitle'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.scan_dialog_container_send, "field 'groupDesc'", TextView.class);
    target.groupBtn = Utils.findRequiredViewAsType(source, R.id.scan_dialog_color_container_send, "field 'groupBtn'", AppCompatButton.class);
    target.cardViewAlert = Utils.findRequiredViewAsType(source, R.id.save_scale_type, "field 'cardViewAlert'", CardView.class);
    target.groupTitleAlert = Utils.findRequiredViewAsType(source, R.id.scan_dialog_color_container_qr, "field 'groupTitleAlert'", TextView.class);
    target.groupDescAlert = Utils.findRequiredViewAsType(source, R.id.sawtooth, "field 'groupDescAlert'", TextView.class);
    target.groupDescAlertText = Utils.findRequiredViewAsType(source, R.id.scale, "field 'groupDescAlertText'", TextView.class);
    target.groupAlertEdit = Utils.findRequiredViewAsType(source, R.id.scan_dialog_bottom_sheet_text, "field 'groupAlertEdit'", TextView.class);
    target.groupBtnAlert = Utils.findRequiredViewAsType(source, R.id.save_non_transition_alpha, "field 'groupBtnAlert'", AppCompatButton.class);
    // divider is typed View, so it is looked up without a cast.
    target.divider = Utils.findRequiredView(source, R.id.done, "field 'divider'");
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. Nulling the fields then
   * drops every view reference the controller held through them.
   */
  @Override
  public void unbind() {
    OpenMapController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.bottomSheetHeader = null;
    target.textHeader = null;
    target.headerImage = null;
    target.chart = null;
    target.audioFloatingButton = null;
    target.locationFloatingButton = null;
    target.cardView = null;
    target.groupTitle = null;
    target.groupDesc = null;
    target.groupBtn = null;
    target.cardViewAlert = null;
    target.groupTitleAlert = null;
    target.groupDescAlert = null;
    target.groupDescAlertText = null;
    target.groupAlertEdit = null;
    target.groupBtnAlert = null;
    target.divider = null;
  }
}
