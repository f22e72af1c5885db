/*
 * Turns one push message into the serialized replies to send back. When the execution context sets
 * waitBeforeExecution, the notifications are only deserialized and queued on the hub's incoming
 * channel, the listener is told that processing waits, and the context status becomes WAITING.
 * Otherwise the processor handles the push at once. Either way a serialized container is returned.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.Collections;
import java.util.List;

/**
 * Processes push data and returns the replies serialized for the push channel. While the
 * execution context says to wait, the notifications are saved for executeScript instead.
 */
public class RequestInteractor {

    public final DeviceAgentContext context;
    public final NotificationProcessor3 processor;
    public final String pushData;

    public RequestInteractor(DeviceAgentContext context, NotificationProcessor3 processor, String pushData) {
        this.context = context;
        this.processor = processor;
        this.pushData = pushData;
    }

    public String execute() {
        List<OutgoingNotification> responses;
        // Read on every execute, so the flag counts only at the moment the push arrives.
        if (context.getExecutionContext().waitBeforeExecution) {
            List<IncomingNotification> notifications = processor.deserialize(pushData);
            // Publishing before the status change means the notifications are already queued when
            // the agent reports WAITING.
            context.getNotificationHub().incomingChannel().publish(new NotificationsContainer<>(notifications));
            context.getDeviceAgentListener().processingWaiting();
            context.setStatus(DeviceAgentContext.Status.WAITING);
            // A waiting run answers with an empty container, which is still serialized and
            // returned rather than null.
            responses = Collections.emptyList();
        } else {
            responses = processor.handleIncoming(pushData);
        }
        // Both paths meet here, so the caller always gets a serialized NotificationsContainer.
        return context.getSerializer().serializeOutgoingNotification(new NotificationsContainer<>(responses));
    }
}
