/*
 * Reacts to Google API client connection events for the main activity. A suspended connection
 * triggers an immediate reconnect on the activity's client, while a successful connection does
 * nothing.
 */
package mobi.telvonia.sroda.activities.main;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
  final MainActivity activity;

  ConnectionCallbacks(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConnected(Bundle bundle) {
  }

  @Override
  public void onConnectionSuspended(int cause) {
    activity.apiClient.connect();
  }
}
