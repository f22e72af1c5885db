/*
 * Single-method contract for handing a built NotificationData to a delivery mechanism.
 */
package de.torvatec.connected.lib.notifications.local.sender;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public interface NotificationDataSender {

    void send(@NonNull NotificationData notificationData);
}
