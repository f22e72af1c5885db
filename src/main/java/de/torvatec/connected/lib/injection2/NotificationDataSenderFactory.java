/*
 * Hands out a NotificationDataSender from the argument-free
 * NotificationModule.createLocalSenderBasic and rejects null. The factory holds no state, so one
 * static instance serves all callers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender;

public final class NotificationDataSenderFactory implements Factory<NotificationDataSender> {

    private static final NotificationDataSenderFactory INSTANCE = new NotificationDataSenderFactory();

    @Override
    public NotificationDataSender get() {
        return provide();
    }

    public NotificationDataSender provide() {
        return Preconditions.checkNotNull(NotificationModule.createLocalSenderBasic(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the same INSTANCE on every call; provide() still calls createLocalSenderBasic each
     * time it runs.
     */
    public static Factory<NotificationDataSender> asProvider() {
        return INSTANCE;
    }
}
