/*
 * Drives the download interactor until a polling session ends with something other than CONTINUE,
 * and processes each batch it receives. Each batch goes through one shared NotificationProcessor2.
 * Any responses it produces are sent to the store as one container and saved with the HTTP status
 * that comes back. A batch containing a DEVICE_ID payload forces INTERRUPTED, which ends the outer
 * loop. Afterwards the context is set to IDLE and the listener is told that processing completed.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.Payload;

import java.util.Iterator;
import java.util.List;

public final class NotificationsProcessingLoop {
    public final DeviceAgentContext daContext;
    public final DownloadNotificationsInteractor downloadInteractor;
    public final InteractorFactory payloadProvider;
    public final NotificationSaver notificationSaver;
    public final static String TAG;

    public NotificationsProcessingLoop(
            DeviceAgentContext daContext,
            DownloadNotificationsInteractor downloadNotificationsInteractor,
            InteractorFactory payloadInteractorProvider
    ) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(daContext, "daContext");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(downloadNotificationsInteractor, "downloadNotificationsInteractor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(payloadInteractorProvider, "payloadInteractorProvider");
        this.daContext = daContext;
        this.downloadInteractor = downloadNotificationsInteractor;
        this.payloadProvider = payloadInteractorProvider;
        this.notificationSaver = new NotificationSaver(this.daContext.getNotificationHub());
    }

    public final void processNotifications() {
        final NotificationProcessor2 processor = new NotificationProcessor2(daContext, payloadProvider);

        final class ProcessingStep extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            ProcessingStep() {
                super(1);
            }

            public final ContinuationState process(List<IncomingNotification> notifications) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notifications, "notifications");
                // Runs on the download interactor's thread, called from requestNotifications for
                // each non-empty 200 batch.
                ProcessingResult processingResult = processor.processBatch(notifications);

                // Responses are sent only when processing produced some; otherwise only the
                // outcome matters.
                if (processingResult.hasNotifications()) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(processingResult, "processingResult");

                    List<OutgoingNotification> responses = processingResult.getNotifications();

                    NotificationsContainer<OutgoingNotification> container = new NotificationsContainer<>(responses);
                    int httpResponse = sendContainerHttp(container);
                    // Saving follows the send, so the stored record carries the HTTP status the
                    // store returned.
                    saveContainerResponse(container, httpResponse);
                }

                // Example: in a batch whose second payload is DEVICE_ID, hasNoDeviceIdPayload
                // gives false, so INTERRUPTED is returned whatever the processor's outcome was.
                return hasNoDeviceIdPayload(notifications) ? processingResult.getOutcome() : ContinuationState.INTERRUPTED;
            }

            @Override
            public Object invoke(Object notifications) {
                // Untyped bridge required by Function1; the argument is cast to a raw List.
                return this.process((List) notifications);
            }
        }

        final kotlin.jvm.functions.Function1<List<IncomingNotification>, ContinuationState> processingStep = new ProcessingStep();

        while (downloadInteractor.pollNotifications(processingStep) == ContinuationState.CONTINUE);
        // Reached for every outcome other than CONTINUE, including TIMED_OUT and INTERRUPTED. An
        // exception from polling skips both calls.
        this.daContext.setStatus(DeviceAgentContext.Status.IDLE);
        this.daContext.getDeviceAgentListener().processingCompleted();
    }

    public final int sendContainerHttp(NotificationsContainer<OutgoingNotification> container) {
        // The store call returns the HTTP status code. Here it is only logged and passed on; no
        // value is treated as a failure.
        int httpResponse = daContext.getStore().storeContainer(container);
        AgentLogger.info(TAG, "Sending notifications http status code: " + httpResponse);
        return httpResponse;
    }

    public final void saveContainerResponse(NotificationsContainer<OutgoingNotification> container, int httpResponse) {
        notificationSaver.saveNotifications(container, httpResponse);
    }

    public final boolean hasNoDeviceIdPayload(List<IncomingNotification> notifications) {
        boolean result;
        // An empty list counts as having no DEVICE_ID payload, so it returns true.
        if (!notifications.isEmpty()) {
            Iterator<IncomingNotification> iterator = notifications.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    result = true;
                    break;
                }

                IncomingNotification notification = iterator.next();
                Payload payload = notification.getPayload();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(payload, "it.payload");
                boolean isDeviceId;
                if (payload.getType() == Payload.Type.DEVICE_ID) {
                    isDeviceId = true;
                } else {
                    isDeviceId = false;
                }

                // The search stops at the first DEVICE_ID payload. For example, [A, DEVICE_ID, B]
                // returns false after checking two elements.
                if (isDeviceId) {
                    result = false;
                    break;
                }
            }
        } else {
            result = true;
        }

        return result;
    }

    static {
        // The Companion instance is created and discarded; only TAG is kept.
        new NotificationsProcessingLoop.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        TAG = TypeSupportChecker.class.getSimpleName();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
