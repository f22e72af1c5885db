/*
 * A queue of notification containers for one notification type. Containers are published into it
 * and taken out; pending ones can be cleared and the queue released.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;

/**
 * Holds containers of notifications.
 */
public interface NotificationQueue2<T extends Notification> {

  void publish(NotificationsContainer<T> response);

  NotificationsContainer<T> takeContainer();

  void clearPending();

  void release();
}
