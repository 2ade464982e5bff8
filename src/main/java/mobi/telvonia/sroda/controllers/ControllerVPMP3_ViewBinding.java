/*
 * Binds a ControllerVPMP3 to its view. content, bg and imageButton are required lookups that throw
 * when missing, and the play-button view gets a Vpmp3PlayClickListener built from this binding and
 * the target. unbind clears the fields and that listener, and can run only once.
 */
package mobi.telvonia.sroda.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.mobilnyspichlerz.controllers.Vpmp3PlayClickListener;

public class ControllerVPMP3_ViewBinding implements Unbinder {
  private ControllerVPMP3 target;

  private View imageButtonClickView;

  public ControllerVPMP3_ViewBinding(final ControllerVPMP3 target, View source) {
    this.target = target;

    // content is found without a cast, since its field is a plain View.
    target.content = Utils.findRequiredView(source, R.id.mtrl_child_content_container, "field 'content'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.path, "field 'bg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qrFrame, "field 'imageButton' and method 'onPlayButtonClick'");
    target.imageButton = Utils.castView(view, R.id.qrFrame, "field 'imageButton'", ImageButton.class);
    // Kept so unbind can remove the listener after the target's imageButton field is nulled.
    imageButtonClickView = view;
    view.setOnClickListener(new Vpmp3PlayClickListener(this,target));
  }

  @Override
  public void unbind() {
    ControllerVPMP3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bg = null;
    target.imageButton = null;

    imageButtonClickView.setOnClickListener(null);
    imageButtonClickView = null;
  }
}
