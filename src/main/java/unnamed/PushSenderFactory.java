/*
 * Supplies a notification sink that delivers nothing. Each send only logs an error naming the
 * notification, and the sink reports its class name as its target.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * push sender factory
 */
public class PushSenderFactory {
    public PushSenderFactory(NotificationSerializer serializer) {
    }

    /**
     * create push sender
     * @return return a dummy push sender
     */
    public OutgoingNotificationSink createPushSender() {

        // Each call returns a new sink instance; because it is an inner class, it holds a
        // reference to this factory.
        return new DummyPushSender();
    }

    /**
     * a dummy push sender
     */
    public class DummyPushSender implements OutgoingNotificationSink {
        public String tag = DummyPushSender.class.getSimpleName();

        @Override
        public void send(OutgoingNotification n) {
            AgentLogger.error(tag, "Trying to send notification " + n + " using dummy push sender!");
        }

        @Override
        public String getTarget() {
            // Returns the same name that is used as the log tag.
            return DummyPushSender.class.getSimpleName();
        }
    }
}
