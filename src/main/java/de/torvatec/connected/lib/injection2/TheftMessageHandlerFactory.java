/*
 * Provides a TheftMessageHandler for a dependency container. The providers set at construction are
 * resolved on each provide() and handed in declaration order to the module method. get() simply
 * forwards to provide(). A null result is rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler;
import javax.inject.Provider;

/**
 * Produces a TheftMessageHandler through NotificationModule.createPushHandlerC, using the
 * same five dependency types as the driving summary and proactive factories.
 */
public final class TheftMessageHandlerFactory implements Factory<TheftMessageHandler> {

    /**
     * Held unchanged for the factory's lifetime; provide() is the only reader.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;
    private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

    public TheftMessageHandlerFactory(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        // Only checked when assertions are enabled; a null provider is otherwise stored and fails
        // once provide() calls get() on it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert notificationChannelSpecProvider != null;
        this.notificationChannelSpecProvider = notificationChannelSpecProvider;
        assert cardTemplateRepositoryProvider != null;
        this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
    }

    /**
     * Same result as calling provide() directly.
     */
    @Override
    public TheftMessageHandler get() {
        return provide();
    }

    public TheftMessageHandler provide() {
        // Context is resolved first and card templates last; if any provider throws, the later
        // ones and createPushHandlerC are skipped, and one successful call makes five lookups.
        return Preconditions.checkNotNull(
                NotificationModule.createPushHandlerC(
                        contextProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get(),
                        cardTemplateRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new factory on every call, holding exactly the providers passed in.
     */
    public static Factory<TheftMessageHandler> create(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        return new TheftMessageHandlerFactory(
                contextProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider, cardTemplateRepositoryProvider);
    }
}
