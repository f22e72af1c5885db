/*
 * Serializes each notification through a Moshi adapter into one SharedPreferences entry, keyed by
 * NotificationType.keyOf. Reads go through parse, which turns a missing, unreadable or
 * null-decoding value into null. readEntry and compact also treat entries that TimeoutChecker
 * reports as expired as absent; readNotification does not.
 */
package unnamed;

import android.content.SharedPreferences;

import com.brilavio.deviceagent.data.serialization.MoshiNotificationsParser;
import com.brilavio.deviceagent.data.serialization.NotificationEntry;
import com.brilavio.deviceagent.domain.model.Notification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;

/**
 * Keeps notifications as JSON entries with their expiry time, one preference per notification.
 */
public class NotificationEntryStore<T extends Notification> {

    public static final String TAG = NotificationEntryStore.class.getSimpleName();

    public final NotificationType<T> notificationType;
    public final TimeoutChecker timeoutChecker;
    public final SharedPreferences sharedPreferences;
    public final JsonAdapter<NotificationEntry<T>> adapter;

    public NotificationEntryStore(NotificationType<T> notificationType, TimeoutChecker timeoutChecker, SharedPreferences sharedPreferences) {
        this.notificationType = notificationType;
        this.timeoutChecker = timeoutChecker;
        this.sharedPreferences = sharedPreferences;
        // The adapter is built for NotificationEntry parameterized with the concrete notification
        // class, so stored JSON decodes back into T and not into a generic map.
        this.adapter = MoshiNotificationsParser.moshi.adapter(
                Types.newParameterizedType(NotificationEntry.class, notificationType.notificationClass));
    }

    public void save(NotificationsContainer<T> container) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (T notification : container.getNotifications()) {
            // A notification whose key is already stored overwrites the earlier entry, so two
            // notifications sharing a key keep only the last one.
            editor.putString(notificationType.keyOf(notification), adapter.toJson(new NotificationEntry<>(notification)));
        }
        // commit writes synchronously, so the entries are on disk once save returns.
        editor.commit();
    }

    /**
     * Empty when there is no entry under the key, it cannot be read or it has expired.
     */
    @SuppressWarnings("unchecked")
    public <N extends Notification> com.annimon.stream.Optional<NotificationEntry<N>> readEntry(String key) {
        // A missing key gives null from getString, and parse turns that into null, so it ends up
        // as an empty Optional.
        NotificationEntry<T> entry = parse(sharedPreferences.getString(key, null));
        if (entry == null || timeoutChecker.isExpired(entry.getExpiryTimeStamp())) {
            return com.annimon.stream.Optional.empty();
        }
        // The cast to N is unchecked; the caller's choice of N is never checked against the stored
        // class.
        return com.annimon.stream.Optional.of((NotificationEntry<N>) entry);
    }

    public T readNotification(String key) {
        // Expiry is not checked here, so an expired but readable entry still returns its
        // notification.
        NotificationEntry<T> entry = parse(sharedPreferences.getString(key, null));
        return entry == null ? null : entry.getNotification();
    }

    /**
     * Drops the entries that have expired or cannot be read.
     */
    public void compact() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Walks every key in this preferences file, so the file must hold only this store's
        // entries.
        for (Map.Entry<String, ?> stored : sharedPreferences.getAll().entrySet()) {
            NotificationEntry<T> entry = parse((String) stored.getValue());
            if (entry == null || timeoutChecker.isExpired(entry.getExpiryTimeStamp())) {
                // Removals are staged on the editor and only applied at commit, so the loop over
                // getAll is not disturbed.
                editor.remove(stored.getKey());
            }
        }
        editor.commit();
    }

    public final NotificationEntry<T> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            // fromJson can also return null (for a JSON null), which callers treat the same as an
            // unreadable entry.
            return adapter.fromJson(json);
        } catch (IOException | RuntimeException e) {
            AgentLogger.error(TAG, "Cannot read stored notification: " + e.getMessage());
            return null;
        }
    }
}
