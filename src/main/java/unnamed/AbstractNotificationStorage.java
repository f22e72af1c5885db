/*
 * Maps the queue operations onto four storage primitives: publish saves, taking loads then clears,
 * clearing pending clears, and releasing compacts.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;

/**
 * NotificationQueue2 over a store that can load, save, clear and compact its notifications.
 */
public abstract class AbstractNotificationStorage<T extends Notification> implements NotificationQueue2<T> {

    @Override
    public void publish(NotificationsContainer<T> response) {
        save(response);
    }

    /**
     * Returns the held notifications and empties the store.
     */
    @Override
    public NotificationsContainer<T> takeContainer() {
        // Loading must come before clear3; the other order would always return an empty container.
        NotificationsContainer<T> container = load();
        clear3();
        return container;
    }

    @Override
    public void clearPending() {
        clear3();
    }

    @Override
    public void release() {
        // Releasing only compacts, so notifications still held survive a release.
        compact();
    }

    public abstract NotificationsContainer<T> load();

    public abstract void save(NotificationsContainer<T> container);

    public abstract void clear3();

    public abstract void compact();
}
