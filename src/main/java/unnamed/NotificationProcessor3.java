/*
 * Processes one batch of push data. The serializer turns the text into incoming notifications, and
 * a new NotificationProcessor2 turns those into outgoing ones. The outgoing notifications are then
 * saved to the notification hub with the code 202 and returned to the caller.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.List;

public class NotificationProcessor3 {

    public final DeviceAgentContext context;

    public final InteractorFactory interactorFactory;

    public NotificationProcessor3(DeviceAgentContext context, InteractorFactory interactorFactory) {
        this.context = context;
        this.interactorFactory = interactorFactory;
    }

    public List<OutgoingNotification> handleIncoming(String uiccId) {

        // The uiccId argument is handed to the serializer as the raw notification text.
        List<IncomingNotification> notifications = deserialize(uiccId);

        // A new NotificationProcessor2 is created for each call, so no processor instance is
        // shared between batches.
        List<OutgoingNotification> outgoingNotifications
                = new NotificationProcessor2(context, interactorFactory)
                    .processBatch(notifications)
                    .getNotifications();

        sendResponse(outgoingNotifications);

        return outgoingNotifications;
    }

    public final void sendResponse(final List<OutgoingNotification> notifications) {

        NotificationsContainer<OutgoingNotification> responseNotificationsContainer =
                new NotificationsContainer<>(notifications);

        final NotificationSaver notificationSaver =
                new NotificationSaver(context.getNotificationHub());

        // Runs even when the list is empty, so an empty container is saved as well.
        notificationSaver.saveNotifications(responseNotificationsContainer, 202);


    }

    /**
     * The string is passed to the serializer as the notification data.
     */
    public final List<IncomingNotification> deserialize(String notificationData) {
        return context.getSerializer().deserializeIncomingNotification(notificationData).getNotifications();
    }

}
