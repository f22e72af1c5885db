/*
 * Destination that accepts outgoing notifications and names its target.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public interface OutgoingNotificationSink {

    void send(OutgoingNotification notification);

    String getTarget();
}
