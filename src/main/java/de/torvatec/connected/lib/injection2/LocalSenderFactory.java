/*
 * Produces a LocalNotificationManager by passing a Context and a NotificationPoster to
 * NotificationModule.createSenderWithSource. Both providers are resolved on each get(), and a null
 * result is refused.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.registry.NotificationPoster;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import javax.inject.Provider;

public final class LocalSenderFactory implements Factory<LocalNotificationManager> {

    private final Provider<Context> contextProvider;
    /**
     * Supplies a NotificationPoster, the type NotificationSettingsFactory produces, which
     * provide() passes as the second argument.
     */
    private final Provider<NotificationPoster> notificationSettingsProvider;

    public LocalSenderFactory(
            Provider<Context> contextProvider,
            Provider<NotificationPoster> notificationSettingsProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationSettingsProvider != null;
        this.notificationSettingsProvider = notificationSettingsProvider;
    }

    @Override
    public LocalNotificationManager get() {
        return provide();
    }

    public LocalNotificationManager provide() {
        // Context is resolved before the poster; if either provider throws, createSenderWithSource
        // is not called and nothing is returned.
        return Preconditions.checkNotNull(
                NotificationModule.createSenderWithSource(
                        contextProvider.get(), notificationSettingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalNotificationManager> create(
            Provider<Context> contextProvider,
            Provider<NotificationPoster> notificationSettingsProvider) {
        return new LocalSenderFactory(contextProvider, notificationSettingsProvider);
    }
}
