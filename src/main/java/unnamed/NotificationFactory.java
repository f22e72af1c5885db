/*
 * Builds OutgoingNotification objects around a payload, each with a fresh random UUID as its
 * message id. The three variants differ in where the URIs come from: a TSM URI derived from the
 * context, explicit origin and destination strings, or a reply. The reply swaps the incoming
 * notification's origin and destination and copies its TTL.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.Payload;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class NotificationFactory {

    public static final String tag = "p1";

    /**
     * The destination is computed from the context on every call by SecureElementUris.buildTsmUri.
     */
    public static OutgoingNotification wrapPayloadFromContext(DeviceAgentContext context, Payload payload, String origin) {

        AgentLogger.debug(tag, "Wrapping payload into notification: " + payload);

        return OutgoingNotification.newBuilder()
                .withMessageId(UUID.randomUUID().toString())
                .withDestinationURI(SecureElementUris.buildTsmUri(context))
                .withOriginURI(origin)
                .withPayload(payload)
                .build();
    }

    public static OutgoingNotification wrapPayloadWithUris(Payload payload, String origin, String destination) {

        AgentLogger.debug(tag, "Wrapping payload into notification: " + payload);

        return OutgoingNotification.newBuilder()
                .withMessageId(UUID.randomUUID().toString())
                .withDestinationURI(destination)
                .withOriginURI(origin)
                .withPayload(payload)
                .build();
    }

    public static OutgoingNotification wrapPayloadAsReply(Payload payload, IncomingNotification notification) {

        AgentLogger.debug(tag, "Wrapping payload into notification: " + payload);

        // Unlike the other two variants, a reply also carries confirmation ids and the incoming
        // notification's TTL.
        return OutgoingNotification.newBuilder()
                .withMessageId(UUID.randomUUID().toString())
                .withDestinationURI(notification.getOriginURI())
                .withOriginURI(notification.getDestinationURI())
                .withConfirmationIds(confirmationIds(notification))
                .withPayload(payload)
                .withTtl(notification.getTtl())
                .build();
    }

    /**
     * A confirmable notification gives a one-element list holding its message id, and any other
     * notification gives an empty list; both lists are immutable.
     */
    public static List<String> confirmationIds(IncomingNotification notification) {
        List<String> confirmationIds = notification.isConfirmable()
                ? Collections.singletonList(notification.getMessageId())
                : Collections.emptyList();
        return confirmationIds;
    }
}
