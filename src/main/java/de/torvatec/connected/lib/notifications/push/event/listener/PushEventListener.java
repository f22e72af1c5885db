/*
 * Callback interface for push events, with separate methods for a numeric status code, a
 * NotificationCategory and a SmartAccessMessage.
 */
package de.torvatec.connected.lib.notifications.push.event.listener;

import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage;

public interface PushEventListener {

    void onStatusCode(int code);

    void onNotification(NotificationCategory notification);

    void onPushMessage(SmartAccessMessage smartAccessNotification);
}
