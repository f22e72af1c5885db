/*
 * Supplies a NotificationPoster from the parameterless NotificationModule.createNotificationSource
 * and throws a NullPointerException if that yields null. The factory has no fields, so a single
 * static instance is shared.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.registry.NotificationPoster;

public final class NotificationSettingsFactory implements Factory<NotificationPoster> {

    private static final NotificationSettingsFactory INSTANCE = new NotificationSettingsFactory();

    @Override
    public NotificationPoster get() {
        return provide();
    }

    public NotificationPoster provide() {
        return Preconditions.checkNotNull(NotificationModule.createNotificationSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives back the same object on every call, so factories returned here compare equal by
     * identity.
     */
    public static Factory<NotificationPoster> asProvider() {
        return INSTANCE;
    }
}
