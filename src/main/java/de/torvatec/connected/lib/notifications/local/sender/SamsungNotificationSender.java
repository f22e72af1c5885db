/*
 * Implements NotificationDataSender by passing the data's route condition to
 * SrnRichNotificationManager.setRouteCondition; no other part of the NotificationData is read
 * here.
 */
package de.torvatec.connected.lib.notifications.local.sender;

import android.support.annotation.NonNull;

import com.samsung.android.sdk.richnotification.SrnRichNotificationManager;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public final class SamsungNotificationSender implements NotificationDataSender {

    @Override
    public void send(@NonNull NotificationData notificationData) {
        SrnRichNotificationManager.setRouteCondition(notificationData.getRouteCondition());
    }
}
