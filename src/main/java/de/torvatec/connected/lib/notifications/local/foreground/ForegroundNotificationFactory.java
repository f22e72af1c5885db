/*
 * Contract for producing the foreground-category notification as a NotificationData.
 */
package de.torvatec.connected.lib.notifications.local.foreground;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public interface ForegroundNotificationFactory {

    NotificationData createNotification();
}
