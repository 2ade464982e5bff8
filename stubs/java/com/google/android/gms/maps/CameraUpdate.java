// Stand-in for Google Maps' CameraUpdate (see GoogleMap): a camera move, worked out for the map's
// size (px) and density when the map applies it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
  interface Move {
    CameraPosition apply(CameraPosition current, int width, int height, float density);
  }

  final Move move;

  CameraUpdate(Move move) {
    this.move = move;
  }
}
