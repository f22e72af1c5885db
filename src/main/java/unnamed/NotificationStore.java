/*
 * Stores outgoing notifications, singly or as containers, with int results. Server responses are
 * looked up by receipt id, and the general and script lookups also take a reference.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

/**
 * Defines storage of outgoing notifications and their responses.
 */
public interface NotificationStore {

  int storeContainer(NotificationsContainer<OutgoingNotification> container);

  NotificationServerResponse findResponse(String receiptId, String reference);

  int storeNotification(OutgoingNotification response);

  NotificationServerResponse findNotification(String receiptId);

  NotificationServerResponse findScriptResponse(String receiptId, String reference);

}
