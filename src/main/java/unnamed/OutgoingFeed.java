/*
 * Adapts the NotificationQueue calls to a store of sent notifications. enqueue hands the whole
 * container to save and flush runs compact, so a subclass only supplies storage, compaction and
 * the lookup by id.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * Queue of sent notifications that can look one up by the id it is stored under.
 */
public abstract class OutgoingFeed<T extends Notification> implements NotificationQueue<T> {

    @Override
    public void enqueue(NotificationsContainer<T> container) {
        // The container is passed on whole, with no filtering here.
        save(container);
    }

    @Override
    public void flush() {
        compact();
    }

    /**
     * Receives every container given to enqueue.
     */
    public abstract void save(NotificationsContainer<T> container);

    /**
     * Returns an annimon Optional rather than null, so callers test presence before use.
     */
    public abstract com.annimon.stream.Optional<OutgoingNotification> getNotification(String notificationId);

    /**
     * Runs on every flush.
     */
    public abstract void compact();
}
