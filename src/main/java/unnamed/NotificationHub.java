/*
 * Groups the incoming, incoming-retry and outgoing notification queues with an outgoing feed.
 * NotificationProcessor2 calls shutdown at the start of every batch it processes.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * Provides channels for incoming and outgoing notifications.
 */
public interface NotificationHub {

  void shutdown();

  NotificationQueue2<IncomingNotification> incomingChannel();

  NotificationQueue2<IncomingNotification> incomingRetryChannel();

  NotificationQueue2<OutgoingNotification> outgoingChannel();

  OutgoingFeed<OutgoingNotification> outgoingFeed();
}
