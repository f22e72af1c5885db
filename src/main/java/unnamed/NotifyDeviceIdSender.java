/*
 * Builds a NotifyDeviceId from the agent settings, reader id resolver and execution context,
 * records it as pending, then wraps it in an outgoing notification addressed to the secure
 * element's URI and hands it to the store. After that send, the notification processing loop runs
 * once. The pending record is set and flushed before the send is attempted.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;

public class NotifyDeviceIdSender implements Callback2 {
    public final static String logTag = "w0";

    public final DeviceAgentContext agentContext;
    public final SecureElement secureElement;
    public final NotifyDeviceIdStorage notifyDeviceIdStorage;
    /**
     * Built here with the given download interactor and factory, and reused on every invoke.
     */
    public final NotificationsProcessingLoop notifier;

    public NotifyDeviceIdSender(DeviceAgentContext agentContext,
                                SecureElement secureElement,
                                DownloadNotificationsInteractor downloadNotifications,
                                InteractorFactory interactorFactory) {
        this.agentContext = agentContext;
        this.secureElement = secureElement;
        notifyDeviceIdStorage = agentContext.getNotifyDeviceIdStorage();
        notifier = new NotificationsProcessingLoop(agentContext, downloadNotifications, interactorFactory);
    }

    @Override
    public void invoke() {
        storeAndSend(createNotifyDeviceId());
        notifier.processNotifications();
    }

    public final NotifyDeviceId createNotifyDeviceId() {
        return new NotifyDeviceId(agentContext.getSettings(), agentContext.getReaderIdResolver(), agentContext.getExecutionContext());
    }

    public final void storeAndSend(NotifyDeviceId notifyDeviceId) {
        // Set and flushed first, so the pending value is already stored when sending starts.
        notifyDeviceIdStorage.setPendingNotifyDeviceId(notifyDeviceId);
        notifyDeviceIdStorage.flush();
        sendNotifyDeviceId(notifyDeviceId);
    }

    public final void sendNotifyDeviceId(NotifyDeviceId notifyDeviceId) {
        OutgoingNotification notification = buildOutgoing(new Payload(notifyDeviceId, Payload.Type.NOTIFY_DEVICE_ID));
        AgentLogger.info(logTag, "Sending NotifyDeviceId: " + notification);
        postContainer(new NotificationsContainer<>(notification));
    }

    public final void postContainer(NotificationsContainer<OutgoingNotification> notificationsContainer) {
        // The returned status code is only logged; no value leads to a retry or an error here.
        int statusCode = agentContext.getStore().storeContainer(notificationsContainer);
        AgentLogger.info(logTag, "Sending NotifyDeviceId http status code: " + statusCode);
    }

    public final OutgoingNotification buildOutgoing(Payload payload) {
        // The target URI comes from the context and this sender's secure element and is attached
        // to the wrapped payload.
        String targetUri = SecureElementUris.buildUriFromContext(agentContext, secureElement);
        return NotificationFactory.wrapPayloadFromContext(agentContext, payload, targetUri);
    }
}
