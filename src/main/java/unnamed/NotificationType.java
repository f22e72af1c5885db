/*
 * Derives a stable storage key per notification; the class is kept for building a typed JSON
 * adapter.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.List;

/**
 * The class of the notifications a store keeps, and the key each is stored under: the message id,
 * or for a reply the id of the message it confirms, so a reply can be found by that id.
 */
public class NotificationType<T extends Notification> {

    public final Class<T> notificationClass;

    public NotificationType(Class<T> notificationClass) {
        this.notificationClass = notificationClass;
    }

    public String keyOf(T notification) {
        // Example: an OutgoingNotification whose confirmation ids are ["m7", "m8"] is keyed "m7".
        // A null or empty list falls back to its own message id.
        if (notification instanceof OutgoingNotification) {
            List<String> confirmationIds = ((OutgoingNotification) notification).getConfirmationIds();
            if (confirmationIds != null && !confirmationIds.isEmpty()) {
                return confirmationIds.get(0);
            }
        }
        return notification.getMessageId();
    }
}
