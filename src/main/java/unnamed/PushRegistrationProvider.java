/*
 * Produces the device registration as a string map. execute builds the notification through
 * RegistrationNotifier, logs it, and passes it to NotificationSerializer2, whose map is returned
 * unchanged.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.Map;

public class PushRegistrationProvider implements NotificationTask {

    public static final String tag = "p0";

    public final RegistrationNotifier registrationBuilder;
    public final NotificationSerializer2 serializer;

    public PushRegistrationProvider(RegistrationNotifier registrationBuilder, NotificationSerializer2 serializer) {
        this.registrationBuilder = registrationBuilder;
        this.serializer = serializer;
    }

    @Override
    public Map<String, String> execute() {
        return buildRegistration();
    }

    /**
     * Every call builds a new notification, so the message id differs from call to call.
     */
    public Map<String, String> buildRegistration() {

        OutgoingNotification registration = registrationBuilder.buildNotification();

        AgentLogger.info(tag, "Built DeviceRegistration: " + registration);

        return serializer.serializeNotification(registration);

    }


}
