/*
 * Contract for posting a remote-service status notification from its data and for removing one by
 * its id.
 */
package de.torvatec.connected.lib.notifications.local.remote.handler;

import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;

/**
 * Handler for remote service status notifications.
 */
public interface RemoteNotificationHandler {

    void showNotification(RemoteNotificationData data);

    void cancelNotification(int notificationId);
}
