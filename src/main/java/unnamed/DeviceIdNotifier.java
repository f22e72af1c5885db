/*
 * Sends the device's NotifyDeviceId only when it differs from the copy last stored, building the
 * current value from the agent's settings, reader id resolver and execution context and delegating
 * the actual send to a NotifyDeviceIdSender.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;

public class DeviceIdNotifier implements Callback2 {
    public static final String TAG = "i0";

    public final DeviceAgentContext agentContext;
    public final NotifyDeviceIdStorage notifyDeviceIdStorage;
    public final NotifyDeviceIdSender deviceIdSender;

    public DeviceIdNotifier(DeviceAgentContext agentContext, SecureElement secureElement, DownloadNotificationsInteractor notificationsInteractor, InteractorFactory interactorFactory) {
        this.agentContext = agentContext;
        this.notifyDeviceIdStorage = agentContext.getNotifyDeviceIdStorage();
        // The sender is built here from the same context, secure element and interactors, so each
        // notifier owns its own sender.
        this.deviceIdSender = new NotifyDeviceIdSender(agentContext, secureElement, notificationsInteractor, interactorFactory);
    }

    @Override
    public void invoke() {
        NotifyDeviceId notifyDeviceId = currentNotifyDeviceId();
        if (!isUpToDate(notifyDeviceId)) {
            AgentLogger.info(TAG, "NotifyDeviceId is not up-to-date, sending it now");
            deviceIdSender.invoke();
        }
    }

    public final NotifyDeviceId currentNotifyDeviceId() {
        return new NotifyDeviceId(agentContext.getSettings(), agentContext.getReaderIdResolver(), agentContext.getExecutionContext());
    }

    /**
     * A missing stored value counts as out of date, so the first run sends the id; otherwise
     * equality with the stored copy decides.
     */
    public final boolean isUpToDate(NotifyDeviceId notifyDeviceId) {
        com.annimon.stream.Optional<NotifyDeviceId> storedNotifyDeviceIdOption = notifyDeviceIdStorage.getNotifyDeviceId();
        return storedNotifyDeviceIdOption.isPresent() && notifyDeviceId.equals(storedNotifyDeviceIdOption.get());
    }
}
