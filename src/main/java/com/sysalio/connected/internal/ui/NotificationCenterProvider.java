/*
 * Creates one NotificationCenter lazily on the first getService call and returns it on every later
 * call; only the first caller's argument is used.
 */
package com.sysalio.connected.internal.ui;

/**
 * Singleton provider for NotificationCenter.
 * 
 */
public class NotificationCenterProvider implements IServiceProvider {
    private NotificationCenter mNotificationCenter;

    @Override
    public synchronized Object getService(String caller) {
        if (mNotificationCenter == null) {
            mNotificationCenter = new NotificationCenter(caller);
        }
        return mNotificationCenter;
    }
}
