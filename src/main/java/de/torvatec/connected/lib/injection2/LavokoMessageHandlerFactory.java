/*
 * Supplies a LavokoMessageHandler to a dependency container by handing six resolved dependencies
 * to NotificationModule.createPushHandlerD. The constructor and the static create only store the
 * providers, so no dependency is resolved until get() runs. Each get() forwards to provide(),
 * which asks all six providers again and rejects a null result, so nothing is kept between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler;
import javax.inject.Provider;

public final class LavokoMessageHandlerFactory implements Factory<LavokoMessageHandler> {

    /**
     * Held for the factory's lifetime and read only in provide(); whether a provider hands back a
     * new or a shared object is decided by that provider, not here.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;
    private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;

    public LavokoMessageHandlerFactory(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
            Provider<Analytics> analyticsProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // stored and shows up as a NullPointerException on the first provide().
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
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Entry point of the Factory contract; it adds nothing over provide(), so callers may use
     * either one.
     */
    @Override
    public LavokoMessageHandler get() {
        return provide();
    }

    /**
     * Arguments are evaluated left to right, so if senderProvider throws, the four later providers
     * and createPushHandlerD are not reached; two get() calls cost twelve provider lookups and two
     * module calls.
     */
    public LavokoMessageHandler provide() {
        // Six get() calls run on every request. Their order must match createPushHandlerD,
        // since PushRegistrationFactory takes the same types with Analytics and
        // CardTemplateRepository the other way round. A null result throws.
        return Preconditions.checkNotNull(
                NotificationModule.createPushHandlerD(
                        contextProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get(),
                        cardTemplateRepositoryProvider.get(),
                        analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor; it returns a new factory on every call, so two calls
     * with the same providers give two separate factories.
     */
    public static Factory<LavokoMessageHandler> create(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
            Provider<Analytics> analyticsProvider) {
        return new LavokoMessageHandlerFactory(
                contextProvider,
                senderProvider,
                deviceInfoProvider,
                notificationChannelSpecProvider,
                cardTemplateRepositoryProvider,
                analyticsProvider);
    }
}
