/*
 * Adapts a QuestListItem to the maps-utils ClusterItem interface so that a cluster manager can
 * place and group it. Every getter reads the wrapped item on each call instead of keeping values
 * of its own.
 */
package mobi.telvonia.sroda.controllers.map.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import mobi.telvonia.sroda.controllers.quests.details.model.QuestListItem;

/**
 * A quest point on the map: its place, title and picture, and the exhibit it opens.
 */
public class QuestClusterItem implements ClusterItem {
    private final QuestListItem item;

    public QuestClusterItem(QuestListItem item) {
        this.item = item;
    }

    @Override
    public LatLng getPosition() {
        return item.getPosition();
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getSnippet() {
        // A null snippet leaves the marker with a title and no snippet line.
        return null;
    }

    public String getImageUrl() {
        return item.getImageUrl();
    }

    /**
     * Boxed id taken straight from the wrapped item; it may be null if the item's id is.
     */
    public Long getItemId() {
        return item.getItemId();
    }
}
