/*
 * Notification queue kept in a private SharedPreferences file, with saving and compaction
 * delegated to a NotificationEntryStore over that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;

import java.util.List;

public class PreferencesNotificationStorage<T extends Notification> extends AbstractNotificationStorage<T> {
    public SharedPreferences sharedPreferences;
    public NotificationEntryStore<T> entryStore;

    public PreferencesNotificationStorage(Context context, String name, TimeoutChecker timeoutChecker, NotificationType<T> notificationType) {
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        entryStore = new NotificationEntryStore<>(notificationType, timeoutChecker, sharedPreferences);
    }


    @Override
    public NotificationsContainer<T> load() {
        // One notification per key present in the file, in key-set order, so the container comes
        // back unsorted.
        List notifications = com.annimon.stream.Stream.of(sharedPreferences.getAll().keySet()).map((com.annimon.stream.function.Function<String, Notification>) entryStore::readNotification).collect(com.annimon.stream.Collectors.toList());
        return new NotificationsContainer<>(notifications);
    }

    @Override
    public void save(NotificationsContainer<T> notificationsContainer) {
        entryStore.save(notificationsContainer);
    }

    @Override
    public void clear3() {
        // Removes every key; apply writes to disk asynchronously, while the in-memory change is
        // visible at once.
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void compact() {
        entryStore.compact();
    }
}
