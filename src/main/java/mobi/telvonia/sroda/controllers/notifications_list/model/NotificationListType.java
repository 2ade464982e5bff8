package mobi.telvonia.sroda.controllers.notifications_list.model;

import d.d.c.c.a_2;

import java.util.Collection;

// Type token describing the serialized notification list
class NotificationListType extends a_2<Collection<NotificationItem>> {

    final NotificationsViewState viewState;

    /**
     * The view state is only kept. Calling b() on the token yields the Type used in
     * restoreInstanceState.
     */
    NotificationListType(NotificationsViewState viewState) {
        this.viewState = viewState;
    }

}
