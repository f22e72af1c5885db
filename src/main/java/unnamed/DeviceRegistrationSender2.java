/*
 * Builds a device registration notification from its RegistrationNotifier and sends it through the
 * outgoing sink, logging the notification and the sink's target first. The sink is read from the
 * context once, at construction, so this object keeps using that same sink.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class DeviceRegistrationSender2 implements Callback2 {

    public static final String tag = "q0";

    public OutgoingNotificationSink messenger;
    public RegistrationNotifier registrationBuilder;

    public DeviceRegistrationSender2(DeviceAgentContext context, RegistrationNotifier registrationBuilder) {
        this.messenger = context.getOutgoingSink();
        this.registrationBuilder = registrationBuilder;
    }

    @Override
    public void invoke() {

        OutgoingNotification registration = registrationBuilder.buildNotification();

        AgentLogger.info(tag, "Sending DeviceRegistration: " + registration + " via " + messenger.getTarget());

        messenger.send(registration);

    }

}
