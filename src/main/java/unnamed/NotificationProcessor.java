/*
 * Drives one polling session: it first makes sure the device id notification is current, then
 * polls the download interactor repeatedly, passing each received batch to processList. A batch is
 * either parked on the hub's incoming retry channel when the execution context asks to wait, or
 * processed by NotificationProcessor2; its outgoing results are stored and then routed by
 * NotificationSaver according to the returned status code. Polling repeats while a batch yields
 * CONTINUE, after which the listener is told processing completed and the status returns to IDLE.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.List;

public class NotificationProcessor implements Callback2 {
    public static final String TAG = "j0";

    public final DeviceAgentContext agentContext;
    public final DeviceIdNotifier deviceIdNotifier;
    public final DownloadNotificationsInteractor notificationsInteractor;
    public final InteractorFactory interactorFactory;
    public final NotificationSaver notificationSaver;

    public NotificationProcessor(DeviceAgentContext agentContext, DeviceIdNotifier deviceIdNotifier, DownloadNotificationsInteractor downloadNotificationsInteractor, InteractorFactory interactorFactory) {
        this.agentContext = agentContext;
        this.deviceIdNotifier = deviceIdNotifier;
        this.notificationsInteractor = downloadNotificationsInteractor;
        this.interactorFactory = interactorFactory;
        this.notificationSaver = new NotificationSaver(agentContext.getNotificationHub());
    }

    /**
     * When waitBeforeExecution is set, the batch is queued for later processing and polling
     * stops.
     */
    private ContinuationState processList(List<IncomingNotification> notifications) {
        ContinuationState continuationState;
        ExecutionContext executionContext = agentContext.getExecutionContext();

        // Returning INTERRUPTED here ends the polling loop in invoke after this batch.
        if (executionContext.waitBeforeExecution) {
            AgentLogger.info(TAG, "waitBeforeExecution set to true, saving notifications for future processing");
            storeWaiting(notifications);
            continuationState = ContinuationState.INTERRUPTED;
        } else {
            ProcessingResult processingResult = new NotificationProcessor2(agentContext, interactorFactory).processBatch(notifications);
            // Nothing is sent when the batch produced no outgoing notifications, but the batch
            // outcome still decides whether polling goes on.
            if (processingResult.hasNotifications()) {
                sendNotifications(processingResult.getNotifications());
            }
            continuationState = processingResult.getOutcome();
        }
        return continuationState;
    }

    @Override
    public void invoke() {
        // Runs before the first poll, so an out-of-date device id is sent ahead of any batch.
        deviceIdNotifier.invoke();
        boolean continueFlag = true;
        while (continueFlag) {
            ContinuationState continuationState = notificationsInteractor.pollNotifications(this::processList);
            // Any state other than CONTINUE, such as INTERRUPTED, stops polling.
            continueFlag = continuationState == ContinuationState.CONTINUE;
        }
        agentContext.getDeviceAgentListener().processingCompleted();
        // This runs even after storeWaiting has set WAITING, so WAITING is visible only until the
        // session ends.
        agentContext.setStatus(DeviceAgentContext.Status.IDLE);
    }

    public final void sendNotifications(List<OutgoingNotification> outgoingNotifications) {
        NotificationsContainer<OutgoingNotification> notificationsContainer = new NotificationsContainer<>(outgoingNotifications);
        // The store's int result is treated as an HTTP status code, and NotificationSaver chooses
        // the queue from it.
        int resultType = agentContext.getStore().storeContainer(notificationsContainer);
        AgentLogger.info(TAG, "Sending notifications http status code: " + resultType);

        saveResult(notificationsContainer, resultType);
    }

    public final void storeWaiting(List<IncomingNotification> incomingNotifications) {
        // An empty batch is not queued and the listener is not notified; the status simply becomes
        // IDLE.
        if (incomingNotifications.isEmpty()) {
            agentContext.setStatus(DeviceAgentContext.Status.IDLE);
        } else {
            agentContext.getNotificationHub().incomingRetryChannel().publish(new NotificationsContainer<>(incomingNotifications));
            agentContext.getDeviceAgentListener().processingWaiting();

            agentContext.setStatus(DeviceAgentContext.Status.WAITING);
        }
    }

    public final void saveResult(NotificationsContainer<OutgoingNotification> notificationsContainer, int resultType) {
        notificationSaver.saveNotifications(notificationsContainer, resultType);
    }
}
