/*
 * Each invocation builds a device registration notification through the registration notifier and
 * hands it to the agent's notification store.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.payloadvalue.TencentDeviceRegistration;

public class DeviceRegistrationSender implements Callback2 {

    public static final String TAG = TencentDeviceRegistration.class.getSimpleName();

    public NotificationStore store;

    public RegistrationNotifier registrationNotifier;

    public DeviceRegistrationSender(DeviceAgentContext agentContext, RegistrationNotifier registrationNotifier) {
        // Calling getStore here creates the shared store if no one has asked for it yet, and this
        // sender keeps that same instance.
        this.store = agentContext.getStore();
        this.registrationNotifier = registrationNotifier;
    }

    @Override
    public void invoke() {
        OutgoingNotification deviceRegistrationNotification = registrationNotifier.buildNotification();
        AgentLogger.info(TAG, "Sending DeviceRegistration: " + deviceRegistrationNotification + " via http");
        store.storeNotification(deviceRegistrationNotification);
    }
}
