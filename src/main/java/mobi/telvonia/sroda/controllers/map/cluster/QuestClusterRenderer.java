/*
 * Keeps every default of the maps-utils DefaultClusterRenderer. The constructor only passes on the
 * context, the map and the manager whose items are drawn, and adds no marker or cluster styling of
 * its own.
 */
package mobi.telvonia.sroda.controllers.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Draws the quest's points, close ones as one cluster marker.
 */
public class QuestClusterRenderer extends DefaultClusterRenderer<QuestClusterItem> {

    public QuestClusterRenderer(Context context, GoogleMap map, ClusterManager<QuestClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }
}
