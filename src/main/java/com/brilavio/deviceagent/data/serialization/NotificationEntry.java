/*
 * Pairs a notification with the absolute wall-clock time, in epoch milliseconds, at which it
 * expires. The one-argument constructor computes the expiry from the notification's own TTL, given
 * in seconds, and falls back to five hours. The two-argument constructor keeps a stored timestamp
 * unchanged, and the entry adapters use it when restoring entries from JSON.
 */
package com.brilavio.deviceagent.data.serialization;

import com.brilavio.deviceagent.domain.model.Notification;

import java.util.concurrent.TimeUnit;

/**
 * NotificationEntry is a wrapper object for message and its corresponding validity timestamp.
 */
public class NotificationEntry<T extends Notification> {

    /**
     * Default lifetime: 5 hours = 18,000,000 ms.
     */
    public static final long TTL = TimeUnit.HOURS.toMillis(5);
    public T notification;
    public long expiryTimeStamp;

    public NotificationEntry(T notification) {
        this.notification = notification;
        // The notification must not be null, since its TTL is read here. For example, a TTL of 60
        // s gives now + 60,000 ms.
        this.expiryTimeStamp = System.currentTimeMillis() + getExpirationOffset(notification);
    }

    private long getExpirationOffset(Notification notification) {
        long expiryOffset = TimeUnit.SECONDS.toMillis(notification.getTtl());
        // A TTL of zero or below falls back to the default. For example, a TTL of 0 gives now +
        // 18,000,000 ms.
        return expiryOffset <= 0 ? TTL : expiryOffset;
    }

    /**
     * Used when rebuilding from JSON, so a restored entry keeps its original deadline and the TTL
     * is not counted again from the moment of loading.
     */
    public NotificationEntry(T notification, long expiryTimeStamp) {
        this.notification = notification;
        this.expiryTimeStamp = expiryTimeStamp;
    }

    public long getExpiryTimeStamp() {
        return expiryTimeStamp;
    }

    public T getNotification() {
        return notification;
    }
}
