/*
 * Connects a ControllerVPMP4's view fields and its play-button click listener to an inflated view
 * tree, and undoes both on unbind.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

/**
 * Binds the video and the play button, whose clicks call onPlayButtonClick.
 */
public class ControllerVPMP4_ViewBinding implements Unbinder {
  private ControllerVPMP4 target;

  private View playButtonClickView;

  public ControllerVPMP4_ViewBinding(final ControllerVPMP4 target, View source) {
    this.target = target;

    // The required lookups throw when a view id is missing or has the wrong type.
    target.video = Utils.findRequiredViewAsType(source, R.id.vp_mp4_video, "field 'video'", VideoView.class);
    View view = Utils.findRequiredView(source, R.id.vp_mp4_play, "field 'playButton' and method 'onPlayButtonClick'");
    target.playButton = Utils.castView(view, R.id.vp_mp4_play, "field 'playButton'", ImageButton.class);
    // Kept so unbind can remove the listener even after target.playButton is cleared.
    playButtonClickView = view;
    view.setOnClickListener(new Vpmp4PlayClickListener(this, target));
  }

  @Override
  public void unbind() {
    ControllerVPMP4 target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.playButton = null;

    playButtonClickView.setOnClickListener(null);
    playButtonClickView = null;
  }
}
