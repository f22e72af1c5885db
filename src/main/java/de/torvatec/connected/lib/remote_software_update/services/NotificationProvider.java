/*
 * Builds NotificationData for a given VIN string through its single method.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public interface NotificationProvider {
  NotificationData getNotification(String vin);
}
