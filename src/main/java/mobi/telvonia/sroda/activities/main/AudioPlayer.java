/*
 * Keeps at most one MediaPlayer, for one source at a time. A play() of a new source releases the
 * old player and prepares the new one asynchronously; the prepared listener sets prepared and
 * starts playback. A play() of the same source resumes it, or does nothing while preparation is
 * still running.
 */
package mobi.telvonia.sroda.activities.main;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The screens' audio player: one file at a time from a URL or a path; pause keeps the place, and
 * playing the same file again goes on from there.
 */
public class AudioPlayer {
  private MediaPlayer player;
  private String source;
  private boolean prepared;

  public void play(String source) {
    if (player != null && source.equals(this.source)) {
      if (prepared) {
        player.start();
      }
      return;
    }
    release();
    this.source = source;
    player = new MediaPlayer();
    try {
      player.setDataSource(source);
      player.setOnPreparedListener(mediaPlayer -> {
        prepared = true;
        mediaPlayer.start();
      });
      player.prepareAsync();
    } catch (IOException e) {
      // A source that can't be set leaves no player and no source, so the next play() of it starts
      // afresh.
      release();
    }
  }

  public void pause() {
    if (isPlaying()) {
      player.pause();
    }
  }

  public boolean isPlaying() {
    return player != null && player.isPlaying();
  }

  public void release() {
    if (player != null) {
      player.release();
      player = null;
      source = null;
      prepared = false;
    }
  }
}
