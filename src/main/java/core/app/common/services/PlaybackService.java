/*
 * Bound Service wrapping one MediaPlayer: play replaces any current player, and the query methods
 * report 0 or false when there is none. LocalBinder hands clients the service object itself, so in
 * the same process they control playback through plain method calls.
 */
package core.app.common.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Plays one audio file at a time from a URL; bound by the main screen.
 */
public class PlaybackService extends Service {
  private final IBinder binder = new LocalBinder();
  private MediaPlayer player;

  public class LocalBinder extends Binder {
    public PlaybackService getService() {
      return PlaybackService.this;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  public void play(String url) {
    // Releasing first keeps at most one player alive.
    stop();
    player = new MediaPlayer();
    try {
      player.setDataSource(url);
      // Playback starts only when asynchronous preparation finishes.
      player.setOnPreparedListener(MediaPlayer::start);
      player.prepareAsync();
    } catch (IOException e) {
      // A bad source releases the new player, leaving none.
      stop();
    }
  }

  public void stop() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  public void seekTo(Integer position) {
    if (player != null) {
      player.seekTo(position);
    }
  }

  public boolean isPlaying() {
    return player != null && player.isPlaying();
  }

  public int getPosition() {
    return player != null ? player.getCurrentPosition() : 0;
  }

  public int getDuration() {
    return player != null ? player.getDuration() : 0;
  }

  @Override
  public void onDestroy() {
    stop();
    super.onDestroy();
  }
}
