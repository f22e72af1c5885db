/*
 * Looks up a stored outgoing notification by message id through the hub's outgoing feed.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * Finds the saved reply to an incoming notification by the incoming message id.
 */
public class OutgoingNotificationLookup {

    public final NotificationHub notificationHub;

    public OutgoingNotificationLookup(NotificationHub notificationHub) {
        this.notificationHub = notificationHub;
    }

    public com.annimon.stream.Optional<OutgoingNotification> find(String messageId) {
        // The feed is fetched from the hub on every call, so a lookup uses whatever feed the hub
        // returns at that moment.
        return notificationHub.outgoingFeed().getNotification(messageId);
    }
}
