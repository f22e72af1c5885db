/*
 * Builds and owns the four notification stores the agent uses, each backed by its own
 * SharedPreferences file, and hands them out through the NotificationHub accessors. Outgoing
 * notifications go to a feed and a failed-outgoing queue; incoming ones go to push and pull
 * queues. All four share the same timeout checker, and shutdown finishes them together.
 */
package unnamed;

import android.content.Context;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class NotificationStores implements NotificationHub {
    public OutgoingFeed<OutgoingNotification> outgoingStore;
    public NotificationQueue2<OutgoingNotification> failedOutgoingStore;
    public NotificationQueue2<IncomingNotification> pushDataStore;
    public NotificationQueue2<IncomingNotification> pullDataStore;
    public TimeoutChecker timeoutChecker;

    /**
     * The timeout checker is stored before initStores runs, because every store is built with it.
     */
    public NotificationStores(Context context, TimeoutChecker timeoutChecker) {
        this.timeoutChecker = timeoutChecker;
        initStores(context);
    }

    @Override
    public OutgoingFeed<OutgoingNotification> outgoingFeed() {
        return outgoingStore;
    }

    /**
     * Backed by the failed-notification preferences file.
     */
    @Override
    public NotificationQueue2<OutgoingNotification> outgoingChannel() {
        return failedOutgoingStore;
    }

    /**
     * Backed by the push-data preferences file.
     */
    @Override
    public NotificationQueue2<IncomingNotification> incomingChannel() {
        return pushDataStore;
    }

    /**
     * Backed by the pull-data preferences file.
     */
    @Override
    public NotificationQueue2<IncomingNotification> incomingRetryChannel() {
        return pullDataStore;
    }

    /**
     * The feed is compacted rather than released; the three queues are released.
     */
    @Override
    public void shutdown() {
        outgoingStore.compact();
        failedOutgoingStore.release();
        pushDataStore.release();
        pullDataStore.release();
    }

    /**
     * Calling this again replaces all four stores with new ones over the same preference files.
     */
    public final void initStores(Context context) {
        NotificationType<OutgoingNotification> outgoingNotifications = new NotificationType<>(OutgoingNotification.class);
        NotificationType<IncomingNotification> incomingNotifications = new NotificationType<>(IncomingNotification.class);
        outgoingStore = new OutgoingNotificationStorage<>(context, "DANotificationStorage", timeoutChecker, outgoingNotifications);
        failedOutgoingStore = new PreferencesNotificationStorage<>(context, "DAFailedNotificationStorage", timeoutChecker, outgoingNotifications);
        pushDataStore = new PreferencesNotificationStorage<>(context, "DAPushDataNotificationStorage", timeoutChecker, incomingNotifications);
        pullDataStore = new PreferencesNotificationStorage<>(context, "DAPullDataNotificationStorage", timeoutChecker, incomingNotifications);
    }
}
