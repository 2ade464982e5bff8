/*
 * Captures the playback service when the activity binds to it. A local PlaybackService binder
 * yields the service instance, which is stored on the activity. Other binders are ignored, and
 * disconnection leaves the stored reference in place.
 */
package mobi.telvonia.sroda.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import core.app.common.services.PlaybackService;

class ServiceConnector implements ServiceConnection {
  final MainActivity activity;

  ServiceConnector(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    if (service instanceof PlaybackService.LocalBinder) {
      activity.playbackService = ((PlaybackService.LocalBinder) service).getService();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
