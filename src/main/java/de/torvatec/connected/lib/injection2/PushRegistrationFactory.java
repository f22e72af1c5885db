/*
 * Builds a PreconditioningMessageHandler by resolving six providers and passing them to
 * NotificationModule.createPushHandlerE. The providers are fixed at construction, and each get()
 * forwards to provide(), which resolves all six again. A null handler is never returned; it raises
 * a NullPointerException.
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
import de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler;
import javax.inject.Provider;

public final class PushRegistrationFactory implements Factory<PreconditioningMessageHandler> {

    /**
     * Stored in the same order as the constructor parameters and the createPushHandlerE arguments,
     * with Analytics ahead of CardTemplateRepository.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

    public PushRegistrationFactory(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        // Active only under enabled assertions; otherwise a null provider is kept and fails when
        // provide() first calls get() on it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert notificationChannelSpecProvider != null;
        this.notificationChannelSpecProvider = notificationChannelSpecProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert cardTemplateRepositoryProvider != null;
        this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
    }

    /**
     * Delegates to provide(), so each call yields whatever createPushHandlerE returns for freshly
     * resolved dependencies.
     */
    @Override
    public PreconditioningMessageHandler get() {
        return provide();
    }

    public PreconditioningMessageHandler provide() {
        // The order must stay context, sender, device info, channel specification, analytics, then
        // card templates to match createPushHandlerE. A null result throws with
        // this message.
        return Preconditions.checkNotNull(
                NotificationModule.createPushHandlerE(
                        contextProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get(),
                        analyticsProvider.get(),
                        cardTemplateRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passing an Analytics provider where the CardTemplateRepository one belongs would not
     * compile, since the two Provider types differ; a new factory is returned per call.
     */
    public static Factory<PreconditioningMessageHandler> create(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        return new PushRegistrationFactory(
                contextProvider,
                senderProvider,
                deviceInfoProvider,
                notificationChannelSpecProvider,
                analyticsProvider,
                cardTemplateRepositoryProvider);
    }
}
