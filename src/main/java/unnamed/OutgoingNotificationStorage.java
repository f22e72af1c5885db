/*
 * Outgoing notification feed kept in a private SharedPreferences file, with saving, lookup by id
 * and compaction all delegated to a NotificationEntryStore over that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavio.deviceagent.data.serialization.NotificationEntry;
import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class OutgoingNotificationStorage<T extends Notification> extends OutgoingFeed<T> {
    public SharedPreferences sharedPreferences;
    public NotificationEntryStore<T> entryStore;

    public OutgoingNotificationStorage(Context context, String name, TimeoutChecker timeoutChecker, NotificationType<T> notificationType) {
        // Uses the application context; the name picks the preferences file, opened in private
        // mode.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        entryStore = new NotificationEntryStore<>(notificationType, timeoutChecker, sharedPreferences);
    }

    @Override
    public void save(NotificationsContainer<T> container) {
        entryStore.save(container);
    }

    @Override
    public com.annimon.stream.Optional<OutgoingNotification> getNotification(String notificationId) {
        // readEntry is typed for OutgoingNotification regardless of T, so this lookup yields
        // outgoing notifications.
        com.annimon.stream.Optional<NotificationEntry<OutgoingNotification>> entry = entryStore.readEntry(notificationId);
        return extractNotification(entry);
    }

    @Override
    public void compact() {
        entryStore.compact();
    }

    /**
     * Unwraps the entry: present gives its notification, absent gives an empty optional, and the
     * entry's other data is dropped.
     */
    public final com.annimon.stream.Optional<OutgoingNotification> extractNotification(com.annimon.stream.Optional<NotificationEntry<OutgoingNotification>> entry) {
        if (entry.isPresent()) {
            return com.annimon.stream.Optional.of(entry.get().getNotification());
        } else {
            return com.annimon.stream.Optional.empty();
        }
    }
}
