/*
 * Replays notifications saved in the notification hub. The retry channel's batch is processed and
 * answered over HTTP, and the incoming channel's batch is processed and answered through the
 * outgoing push sink. Responses sent over HTTP are grouped into one container per origin URI, and
 * every send is recorded through NotificationSaver with its status code. When neither channel held
 * anything, a NO_SERVER_NOTIFICATIONS error is reported. Every run that completes leaves the
 * context IDLE.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.error.DANotificationError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SavedNotificationsProcessor implements Callback2 {
    public final DeviceAgentContext daContext;
    public final NotificationProcessor2 notificationsProcessor;
    public final NotificationHub storage;
    public final NotificationSaver notificationSaver;
    public static final String TAG;

    public SavedNotificationsProcessor(DeviceAgentContext daContext, NotificationProcessor2 notificationsProcessor) {
        // Convenience constructor: the context's hub serves as storage and also backs a new
        // NotificationSaver.
        this(daContext, notificationsProcessor, daContext.getNotificationHub(), new NotificationSaver(daContext.getNotificationHub()));

    }

    @Override
    public void invoke() {
        // Both containers are taken before either is processed.
        NotificationsContainer<IncomingNotification> pullContainer = this.storage.incomingRetryChannel().takeContainer();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pullContainer, "storage.pullData().get()");
        List<IncomingNotification> pullNotifications = pullContainer.getNotifications();
        NotificationsContainer<IncomingNotification> pushContainer = this.storage.incomingChannel().takeContainer();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pushContainer, "storage.pushData().get()");
        List<IncomingNotification> pushNotifications = pushContainer.getNotifications();
        // Clearing happens before any processing, and this method does not put back a batch whose
        // processing fails.
        this.storage.incomingRetryChannel().clearPending();
        this.storage.incomingChannel().clearPending();
        boolean hasSavedPullNotifications = !pullNotifications.isEmpty();
        boolean hasSavedPushNotifications = !pushNotifications.isEmpty();
        // The saved pull batch is handled first, then the push batch; each is processed
        // independently.
        if (hasSavedPullNotifications) {
            this.processSavedPull(pullNotifications);
        }

        if (hasSavedPushNotifications) {
            this.processSavedPush(pushNotifications);
        }

        // When both batches are empty the error is reported, and the status is still set to IDLE
        // below.
        if (!hasSavedPullNotifications && !hasSavedPushNotifications) {
            AgentLogger.error(TAG, "There are no saved notifications");
            this.daContext.getDeviceAgentListener().internalError(DANotificationError.NO_SERVER_NOTIFICATIONS);
        }

        // Skipped if processing throws.
        this.daContext.setStatus(DeviceAgentContext.Status.IDLE);
    }

    /**
     * Example: responses a(u1), b(u2), c(u1) become the containers [a, c] then [b]. A null origin
     * URI is a valid LinkedHashMap key and forms its own group.
     */
    public final void sendHttpNotifications(List<? extends OutgoingNotification> notifications) {
        // group the notifications by their origin URI, keeping insertion order
        Map<String, List<OutgoingNotification>> groupedNotifications = new LinkedHashMap<>();
        Iterator<? extends OutgoingNotification> iterator = notifications.iterator();
        while (iterator.hasNext()) {
            OutgoingNotification notification = iterator.next();
            String originUri = notification.getOriginURI();
            List<OutgoingNotification> group = groupedNotifications.get(originUri);
            if (group == null) {
                group = new ArrayList<>();
                groupedNotifications.put(originUri, group);
            }

            group.add(notification);
        }

        Collection<List<OutgoingNotification>> groups = groupedNotifications.values();

        // The capacity hint is the number of groups, since groups is a Collection.
        List<NotificationsContainer<OutgoingNotification>> containers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (List<OutgoingNotification> group : groups) {
            containers.add(new NotificationsContainer<>(group));
        }

        // All containers are logged before any is sent.
        for (NotificationsContainer<OutgoingNotification> container : containers) {
            AgentLogger.info(TAG, "Sending responses: " + container);
        }

        for (NotificationsContainer<OutgoingNotification> container : containers) {
            // Each container is sent separately and saved with the status code the store returned
            // for it.
            int httpCode = this.daContext.getStore().storeContainer(container);
            this.saveResponse(container, httpCode);
            AgentLogger.info(TAG, "Sending responses http status code: " + httpCode);
        }

    }

    /**
     * Responses are pushed one at a time in list order, so falling back to HTTP for one does not
     * affect the others.
     */
    public final void sendPushNotifications(List<? extends OutgoingNotification> responses) {
        for (OutgoingNotification response : responses) {
            try {
                this.daContext.getOutgoingSink().send(response);
                // Records only the response just pushed, with 202, after each successful push.
                this.saveResponse(new NotificationsContainer<OutgoingNotification>(kotlin.collections.CollectionsKt.listOf(response)), 202);
            } catch (AgentRuntimeException tooBigException) {
                // Any AgentRuntimeException from the push is treated as a size overflow. That
                // single response then goes through sendHttpNotifications, which saves it with the
                // HTTP status instead of 202.
                AgentLogger.info(TAG, "Message " + response + " is too big for push mode. Sending it via http");
                this.sendHttpNotifications(kotlin.collections.CollectionsKt.listOf(response));
            }
        }

    }

    public final void processSavedPull(List<IncomingNotification> pullNotifications) {
        AgentLogger.info(TAG, "Processing saved pull notifications: " + pullNotifications);
        // Pull responses always go over HTTP.
        this.sendHttpNotifications(this.processIncoming(pullNotifications));
    }

    public final void processSavedPush(List<IncomingNotification> pushNotifications) {
        AgentLogger.info(TAG, "Processing saved push notifications: " + pushNotifications);
        // Push responses go through the sink, with HTTP only as the fallback.
        this.sendPushNotifications(this.processIncoming(pushNotifications));
    }

    public final List<OutgoingNotification> processIncoming(List<IncomingNotification> notifications) {
        // Only the response list is used; the processing outcome is ignored here.
        ProcessingResult processingResult = this.notificationsProcessor.processBatch(notifications);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(processingResult, "notificationsProcessor.execute(notifications)");
        List<OutgoingNotification> responses = processingResult.getNotifications();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(responses, "notificationsProcessor.e…(notifications).responses");
        return responses;
    }

    static {
        // The Companion instance is discarded; only TAG is kept.
        new SavedNotificationsProcessor.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        TAG = SavedNotificationsProcessor.class.getSimpleName();
    }

    public final void saveResponse(NotificationsContainer<OutgoingNotification> container,
                                   int statusCode) {
        // The status is passed through unchanged: 202 for a push, the store's code for HTTP.
        notificationSaver.saveNotifications(container, statusCode);
    }

    public SavedNotificationsProcessor(
            DeviceAgentContext daContext,
            NotificationProcessor2 notificationsProcessor,
            NotificationHub storage,
            NotificationSaver notificationSaver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(daContext, "daContext");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notificationsProcessor, "notificationsProcessor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storage, "storage");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notificationSaver, "notificationSaver");
        this.daContext = daContext;
        this.notificationsProcessor = notificationsProcessor;
        this.storage = storage;
        this.notificationSaver = notificationSaver;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
