/*
 * Routes an outgoing container by the status code its send returned: accepted sends go to the
 * hub's outgoing feed, and failed ones go to the outgoing channel that NotificationResender later
 * reads.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class NotificationSaver {

    public static final String TAG = "i2";

    public NotificationHub notificationHub;

    public NotificationSaver(NotificationHub notificationHub) {
        this.notificationHub = notificationHub;
    }

    public void saveNotifications(NotificationsContainer<OutgoingNotification> notificationsContainer, int resultType) {
        if (isSuccessStatus(resultType)) {
            AgentLogger.debug(TAG, "Saving notifications in case of delivery failure");
            notificationHub.outgoingFeed().enqueue(notificationsContainer);
        } else {
            AgentLogger.debug(TAG, "Sending notifications failed, saving for resending");
            notificationHub.outgoingChannel().publish(notificationsContainer);
        }
    }

    public final boolean isSuccessStatus(int httpResultCode) {
        // Only 200, 202 and 204 count as success; for example, 201 or 0 sends the container to the
        // resend channel.
        return httpResultCode == 200 || httpResultCode == 202 || httpResultCode == 204;
    }
}
