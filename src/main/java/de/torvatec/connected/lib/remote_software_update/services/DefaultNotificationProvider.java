/*
 * Supplies one NotificationData without arguments, unlike NotificationProvider, which needs a VIN.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public interface DefaultNotificationProvider {

  NotificationData getDefaultNotification();
}
