/*
 * Mirrors IncomingNotificationEntryAdapter for NotificationEntry<OutgoingNotification>, storing
 * the notification with its absolute expiry timestamp. Because Moshi matches on the full generic
 * type, the two entry adapters can be registered together.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.NotificationEntry;
import com.brilavio.deviceagent.data.serialization.model.OutgoingNotificationEntryJson;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

public class OutgoingNotificationEntryAdapter {

    @ToJson
    public OutgoingNotificationEntryJson toJson(NotificationEntry<OutgoingNotification> notificationEntry) {
        return new OutgoingNotificationEntryJson(notificationEntry.getNotification(), notificationEntry.getExpiryTimeStamp());
    }

    @FromJson
    public NotificationEntry<OutgoingNotification> toNotificationEntry(OutgoingNotificationEntryJson notificationEntryJson) {
        // The stored expiry is kept as it is, and the notification's TTL is not applied again.
        return new NotificationEntry<>(notificationEntryJson.notification, notificationEntryJson.expiryTimeStamp);
    }
}
