/*
 * Fetches the notifications that a Pull payload names for one secure element, runs them through
 * NotificationProcessor2 and stores any replies. Call forElement before invoke: the element builds
 * the origin URI that both store lookups use. The reply container goes to the store first, and its
 * status code is then handed to NotificationSaver, which saves it in the hub.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.payloadvalue.Pull;

/**
 * Pulls the notifications a Pull payload names for one secure element, processes them and sends
 * the replies.
 */
public class PullTask implements Callback2 {

    public static final String TAG = PullTask.class.getSimpleName();

    public final DeviceAgentContext context;
    public final InteractorFactory interactorFactory;
    public final Pull pull;
    /**
     * Mutable and unset until forElement, so invoke without it builds the URI from a null element.
     */
    public SecureElement secureElement;

    public PullTask(DeviceAgentContext context, InteractorFactory interactorFactory, Pull pull) {
        this.context = context;
        this.interactorFactory = interactorFactory;
        this.pull = pull;
    }

    /**
     * Returns this so the element can be set in the same expression that creates or schedules the
     * task.
     */
    public PullTask forElement(SecureElement secureElement) {
        this.secureElement = secureElement;
        return this;
    }

    @Override
    public void invoke() {
        String originUri = SecureElementUris.buildUriFromContext(context, secureElement);
        // A URL on the payload takes precedence: with a URL the script response is looked up, and
        // the message id is used only when the URL is null.
        NotificationServerResponse response = pull.getUrl() != null
                ? context.getStore().findScriptResponse(originUri, pull.getUrl())
                : context.getStore().findResponse(originUri, pull.getMessageId());
        AgentLogger.info(TAG, "Pulled: " + response);
        // Anything but status 200, or a 200 with no notifications, ends the task with nothing
        // processed or stored.
        if (response.getStatusCode() != 200 || response.getNotifications().isEmpty()) {
            return;
        }
        ProcessingResult result = new NotificationProcessor2(context, interactorFactory).processBatch(response.getNotifications());
        // Processing that produced no replies stores nothing.
        if (result.hasNotifications()) {
            NotificationsContainer<OutgoingNotification> container = new NotificationsContainer<>(result.getNotifications());
            // Storing returns a status code that the saver needs, so storing has to come before
            // saving.
            int statusCode = context.getStore().storeContainer(container);
            new NotificationSaver(context.getNotificationHub()).saveNotifications(container, statusCode);
        }
    }
}
