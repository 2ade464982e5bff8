// Stand-in for Google Play services' GoogleApiClient, which needs Play services on a device:
// connect() reports the connection at once to the registered callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  private final List<ConnectionCallbacks> callbacks;
  private boolean connected;

  private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
    this.callbacks = callbacks;
  }

  public void connect() {
    connected = true;
    for (ConnectionCallbacks callback : callbacks) {
      callback.onConnected(null);
    }
  }

  public void disconnect() {
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public static class Builder {
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

    public Builder(Context context) {
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
      callbacks.add(callback);
      return this;
    }

    /**
     * This builds with no API added, where Play services' builder throws until addApi has been
     * called.
     */
    public GoogleApiClient build() {
      return new GoogleApiClient(callbacks);
    }
  }
}
