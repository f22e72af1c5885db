/*
 * Maps NotificationEntry<IncomingNotification> to a JSON record holding the notification and its
 * absolute expiry timestamp. Moshi selects these methods only for that exact generic type, so the
 * outgoing entry adapter does not collide with them.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.NotificationEntry;
import com.brilavio.deviceagent.data.serialization.model.IncomingNotificationEntryJson;
import com.brilavio.deviceagent.domain.model.IncomingNotification;

public class IncomingNotificationEntryAdapter {

    @ToJson
    public IncomingNotificationEntryJson toJson(NotificationEntry<IncomingNotification> notificationEntry) {
        return new IncomingNotificationEntryJson(notificationEntry.getNotification(), notificationEntry.getExpiryTimeStamp());
    }

    @FromJson
    public NotificationEntry<IncomingNotification> toNotificationEntry(IncomingNotificationEntryJson notificationEntryJson) {
        // The two-argument constructor preserves the stored expiry instead of recomputing it from
        // the TTL.
        return new NotificationEntry<>(notificationEntryJson.notification, notificationEntryJson.expiryTimeStamp);
    }
}
