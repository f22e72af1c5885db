/*
 * Contract for queues of notification containers: containers are added with enqueue, and flush
 * acts on whatever has been queued.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;

public interface NotificationQueue<T extends Notification> {
    void enqueue(NotificationsContainer<T> container);

    void flush();
}
