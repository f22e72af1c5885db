package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * Converts notification containers to and from their string form.
 */
public interface NotificationSerializer {

    /**
     * Deserializes the given data to the incoming notification container.
     */
    NotificationsContainer<IncomingNotification> deserializeIncomingNotification(String json);

    /**
     * Serializes the outgoing notification container.
     */
    String serializeOutgoingNotification(NotificationsContainer<OutgoingNotification> container);

}
