/*
 * Wraps one outgoing notification in a NotificationsContainer, turns it into a string with the
 * injected NotificationSerializer, and returns that string in a map under the key "notifications".
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.HashMap;
import java.util.Map;

public class NotificationSerializer2 {
    public NotificationSerializer serializer;

    public NotificationSerializer2(NotificationSerializer serializer) {
        this.serializer = serializer;
    }

    /**
     * A new HashMap holding exactly one entry is built on each call.
     */
    public Map<String, String> serializeNotification(final OutgoingNotification deviceRegistration) {
        Map<String, String> postData = new HashMap<>();
        final NotificationsContainer<OutgoingNotification> container = new NotificationsContainer<>(deviceRegistration);
        String notificationJson = serializer.serializeOutgoingNotification(container);
        postData.put(SERIALIZED_NOTIFICATION, notificationJson);

        return postData;
    }

    private static final String SERIALIZED_NOTIFICATION = "notifications";

}
