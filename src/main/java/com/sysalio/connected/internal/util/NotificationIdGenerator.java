/*
 * One process-wide counter, reached through the INSTANCE singleton, hands out increasing int ids.
 */
package com.sysalio.connected.internal.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids that are unique within the process.
 */
public final class NotificationIdGenerator {

    public static final NotificationIdGenerator INSTANCE = new NotificationIdGenerator();

    private final AtomicInteger mNextId = new AtomicInteger(1);

    private NotificationIdGenerator() {
    }

    public int generateId() {
        // getAndIncrement returns the old value atomically, so ids start at 1 and concurrent
        // callers never get the same one before the int wraps.
        return mNextId.getAndIncrement();
    }
}
