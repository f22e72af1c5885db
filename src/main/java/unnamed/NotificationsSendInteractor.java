/*
 * Runs the processor on the push data it holds when invoked and, if any responses come back,
 * stores them as one container in the context's store. Empty results skip the store, but the
 * processor has already saved them to the notification hub.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.List;

public class NotificationsSendInteractor implements Callback2 {

    public final NotificationProcessor3 processor;
    public final String pushData;
    public final DeviceAgentContext context;

    public NotificationsSendInteractor(DeviceAgentContext context, NotificationProcessor3 processor, String pushData) {
        this.context = context;
        this.processor = processor;
        this.pushData = pushData;
    }

    @Override
    public void invoke() {

        List<OutgoingNotification> responses = processor.handleIncoming(pushData);
        if (!responses.isEmpty()) {
            context.getStore().storeContainer(new NotificationsContainer<>(responses));
        }


    }

}
