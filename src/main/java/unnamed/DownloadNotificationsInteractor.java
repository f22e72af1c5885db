/*
 * Runs a polling session against the notification server for one secure element. pollNotifications
 * sends requests through requestNotifications and sleeps the configured interval between them. It
 * stops when the consumer returns something other than CONTINUE, when the DelayTimer runs out, or
 * when stop() is called. Each request resends stored notifications, fetches new ones for the
 * element's origin URI and passes a non-empty 200 batch to the consumer. Meanwhile the IdlePoller
 * tells the listener about idle mode while nothing arrives.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.error.DANetworkError;
import com.brilavio.deviceagent.error.DANotificationError;

import java.util.List;

/**
 * Interactor responsible for receiving notifications from the notification server
 * and delegating them for further processing.
 */
public final class DownloadNotificationsInteractor {
    public final DeviceAgentContext daContext;
    public final SecureElement secureElement;
    public final DelayTimer pollingTimeProcessor;
    /**
     * Set by stop(). The polling loop reads it between requests, and resolveResult turns the
     * outcome into INTERRUPTED when it is set.
     */
    public boolean stopped;
    /**
     * Becomes true on the first non-empty batch. Nothing in this class resets it, so
     * reportNoNotifications raises its error only while this instance has never received a batch.
     */
    public boolean notificationsReceived;

    public DownloadNotificationsInteractor(DeviceAgentContext daContext,
                                           SecureElement secureElement,
                                           DelayTimer pollingTimeProcessor) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(daContext, "daContext");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(secureElement, "secureElement");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pollingTimeProcessor, "pollingTimeProcessor");
        this.daContext = daContext;
        this.secureElement = secureElement;
        this.pollingTimeProcessor = pollingTimeProcessor;
        // The idle poller is built once per interactor from the idle-notification setting and is
        // reused across polls.
        this.poller = new IdlePoller(daContext.getExecutionContext().pollingSettings.idleNotification);
    }

    public final IdlePoller poller;

    /**
     * Static accessor that the local IdleCallback class uses to reach the context.
     */
    public static final DeviceAgentContext getDaContext(DownloadNotificationsInteractor interactor) {
        return interactor.daContext;
    }

    public final void stop() {
        stopped = true;
        poller.stop();
    }

    /**
     * Executes the loop in which requests are sent to the server and notifications are processed and responded to.
     * <p>
     * Loop ends when no more notifications are returned or an error or timeout occurs.
     *
     * @return the result of the last processing step, {@code TIMED_OUT} if no polling time is available,
     * {@code INTERRUPTED} if {@link #stop()} was called.
     */
    public final ContinuationState pollNotifications(kotlin.jvm.functions.Function1<? super List<IncomingNotification>, ? extends ContinuationState> notificationsConsumer) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notificationsConsumer, "notificationsConsumer");
            com.annimon.stream.Optional<Long> pollingTime = pollingTimeProcessor.remainingTime();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pollingTime, "pollingTime");
            // With no polling time available, the method returns before it sets the POLLING status
            // or starts the timer.
            if (!pollingTime.isPresent()) {
                return ContinuationState.TIMED_OUT;
            } else {
                AgentLogger.info(TAG, "Starting polling for notifications");
                daContext.setStatus(DeviceAgentContext.Status.POLLING);
                pollingTimeProcessor.start();
                // The first request goes out at once; the sleep only happens between later
                // requests.
                ContinuationState result = requestNotifications(notificationsConsumer);

                // The loop ends on any result other than CONTINUE, on stop(), or when the
                // remaining time is absent or not above zero.
                while (!stopped && result == ContinuationState.CONTINUE && isPollingActive()) {
                    Thread.sleep(daContext.getExecutionContext().pollingSettings.pollingInterval);
                    result = requestNotifications(notificationsConsumer);
                }

                // Runs after the loop, whatever ended it, so the idle poller is stopped on every
                // normal exit.
                reportNoNotifications();

                return resolveResult(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ContinuationState requestNotifications(kotlin.jvm.functions.Function1<? super List<IncomingNotification>, ? extends ContinuationState> notificationsConsumer) {
        // The idle loop is started only after the response to this request has been received.
        NotificationServerResponse response = sendRequest(secureElement);

        // A Kotlin Function0 handed to the idle poller. Each invoke tells the device agent
        // listener about idle mode and returns Unit.
        final class IdleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            IdleCallback() {
                super(0);
            }

            public final void notifyIdle() {
                getDaContext(DownloadNotificationsInteractor.this).getDeviceAgentListener().notifyIdleMode();
            }

            @Override
            public Object invoke() {
                notifyIdle();
                return kotlin.Unit.INSTANCE;
            }
        }

        poller.startIdleLoop(new IdleCallback());


        // A status outside 200, 202 and 204 is reported as a network error but does not end
        // polling. For example, 500 reports SERVER_EXCEPTION, fails hasNotifications and returns
        // CONTINUE.
        validateResponse(response);
        ContinuationState result;
        // Only a 200 with a non-empty list counts. A 202 or 204 yields CONTINUE, so the loop keeps
        // polling.
        if (hasNotifications(response)) {
            poller.stop();
            this.notificationsReceived = true;
            List<IncomingNotification> notifications = response.getNotifications();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notifications, "response.notifications");
            // The consumer's result decides whether pollNotifications sends another request.
            result = notificationsConsumer.invoke(notifications);
        } else {
            result = ContinuationState.CONTINUE;
        }
        return result;
    }

    public final NotificationServerResponse sendRequest(SecureElement secureElement) {
        NotificationHub storage = daContext.getNotificationHub();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(storage, "daContext.notificationStorage");
        NotificationStore server = daContext.getStore();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(server, "daContext.notificationServer");
        // Stored notifications are resent before the new fetch on every request.
        new NotificationResender(storage, server).resendNotifications();
        AgentLogger.info(TAG, "Sending request to Notification Server");

        NotificationServerResponse response = fetchNotificationsResponse(secureElement);
        AgentLogger.info(TAG, "Recevied response: " + response);
        return response;
    }

    /**
     * Example: status 200 with an empty list gives false, and so does status 202 with
     * notifications.
     */
    public final boolean hasNotifications(NotificationServerResponse response) {
        return response.getStatusCode() == 200 && !response.getNotifications().isEmpty();
    }

    public final void reportNoNotifications() {
        this.poller.stop();
        if (!this.notificationsReceived) {
            this.daContext.getDeviceAgentListener().internalError(DANotificationError.NO_SERVER_NOTIFICATIONS);
        }
    }

    public final NotificationServerResponse fetchNotificationsResponse(SecureElement secureElement) {
        String originUri = SecureElementUris.buildUriFromContext(this.daContext, secureElement);
        NotificationServerResponse response = this.daContext.getStore().findNotification(originUri);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(response, "daContext.notificationSe…tNotifications(originUri)");
        return response;
    }

    public final void validateResponse(NotificationServerResponse response) {
        int status = response.getStatusCode();
        if (status != 200 && status != 202 && status != 204) {
            this.daContext.getDeviceAgentListener().networkError(DANetworkError.SERVER_EXCEPTION);
        } else {
            AgentLogger.debug(TAG, "Successfully sent request");
        }
    }

    public final boolean isPollingActive() {
        com.annimon.stream.Optional<Long> pollingTime = this.pollingTimeProcessor.remainingTime();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pollingTime, "pollingTime");
        // An absent value and zero both end the loop; only a positive remaining time keeps it
        // running.
        if (pollingTime.isPresent()) {
            Long remaining = pollingTime.get();
            return remaining.longValue() > 0L;
        } else {
            return false;
        }
    }

    public final ContinuationState resolveResult(ContinuationState result) {
        // stop() overrides whatever the last step returned.
        if (stopped) {
            AgentLogger.info(TAG, "Polling stopped");
            result = ContinuationState.INTERRUPTED;
        }
        return result;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(...), so the
        // compiler sees that path end; the method itself never returns.
        throw (T) thrown;
    }


    private static final String TAG = "DownloadNotificationsInteractor";
}
