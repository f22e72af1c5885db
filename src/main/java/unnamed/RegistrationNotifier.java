/*
 * Creates the device registration notification for one secure element. The URI derived from the
 * context and the element serves both as the argument to the registration factory and as the
 * origin, with a fixed notification-server destination. The factory defaults to the
 * DeviceRegistration constructor and can be replaced through the second constructor.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceRegistration;

public class RegistrationNotifier {

    public final DeviceAgentContext context;
    public final SecureElement secureElement;
    public com.annimon.stream.function.Function<String, DeviceRegistration> registrationFactory;

    public RegistrationNotifier(DeviceAgentContext context, SecureElement secureElement) {
        this(context, secureElement, DeviceRegistration::new);
    }

    public RegistrationNotifier(DeviceAgentContext context, SecureElement secureElement,
                                com.annimon.stream.function.Function<String, DeviceRegistration> registrationFactory) {
        this.context = context;
        this.secureElement = secureElement;
        this.registrationFactory = registrationFactory;
    }

    public OutgoingNotification buildNotification() {
        // The URI is computed once per call, so the payload and the origin carry the same value.
        final String uri = SecureElementUris.buildUriFromContext(context, secureElement);
        return NotificationFactory.wrapPayloadWithUris(createPayload(uri), uri, "ns://notificationserver");
    }

    public final Payload createPayload(String uri) {
        DeviceRegistration registration = registrationFactory.apply(uri);
        return new Payload(registration, Payload.Type.DEVICE_REGISTRATION);
    }

}
