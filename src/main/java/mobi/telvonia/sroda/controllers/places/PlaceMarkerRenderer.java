package mobi.telvonia.sroda.controllers.places;

import android.content.Context;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.f_2;

import d.d.d.a.a.a_2;
import d.d.d.a.a.d_2;

/**
 * Custom rendering of cluster item.
 * Extends default implementation to provide rendering clusters
 * only when more than one item is present.
 */
public class PlaceMarkerRenderer extends d.d.d.a.a.b.f_2<PlaceItem> {
    /**
     * Passes the three arguments straight to super and adds nothing else at construction.
     */
    public PlaceMarkerRenderer(Context context, c_2 googleMap, d_2<PlaceItem> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    /**
     * Returns true only when cluster.a() exceeds 1, so a value of exactly 1 is not treated as a
     * cluster.
     */
    @Override
    protected boolean b(a_2<PlaceItem> cluster) {
        return (cluster.a() > 1);
    }

    /**
     * Keeps the default setup from super before passing the item's title to markerOptions.
     */
    @Override
    protected void a(PlaceItem item, f_2 markerOptions) {
        super.a(item, markerOptions);
        markerOptions.c(item.getTitle());
    }
}
