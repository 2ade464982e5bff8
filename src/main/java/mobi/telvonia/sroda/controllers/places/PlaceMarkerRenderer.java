package mobi.telvonia.sroda.controllers.places;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Custom rendering of cluster item.
 * Extends default implementation to provide rendering clusters
 * only when more than one item is present.
 */
public class PlaceMarkerRenderer extends DefaultClusterRenderer<PlaceItem> {
    /**
     * Passes the three arguments straight to super and adds nothing else at construction.
     */
    public PlaceMarkerRenderer(Context context, GoogleMap googleMap, ClusterManager<PlaceItem> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    /**
     * Returns true only when cluster.getSize() exceeds 1, so a value of exactly 1 is not treated as a
     * cluster.
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster<PlaceItem> cluster) {
        return (cluster.getSize() > 1);
    }

    /**
     * Keeps the default setup from super before passing the item's title to markerOptions.
     */
    @Override
    protected void onBeforeClusterItemRendered(PlaceItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.title(item.getTitle());
    }
}
