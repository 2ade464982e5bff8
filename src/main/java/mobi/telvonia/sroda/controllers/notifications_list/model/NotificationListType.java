package mobi.telvonia.sroda.controllers.notifications_list.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

// Type token describing the serialized notification list
class NotificationListType extends TypeToken<Collection<NotificationItem>> {

    final NotificationsViewState viewState;

    /**
     * The view state is only kept. Calling getType() on the token yields the Type used in
     * restoreInstanceState.
     */
    NotificationListType(NotificationsViewState viewState) {
        this.viewState = viewState;
    }

}
