/*
 * Lets the user scrub audio: dragging the seek bar moves the activity's playback service to the
 * chosen progress value.
 */
package mobi.telvonia.sroda.activities.main;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final MainActivity activity;

  SeekBarListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress set from code is ignored, and only user drags cause a seek.
    if (!fromUser) {
      return;
    }

    activity.playbackService.seekTo(Integer.valueOf(progress));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
