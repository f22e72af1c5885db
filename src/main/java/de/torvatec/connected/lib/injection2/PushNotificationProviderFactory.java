/*
 * Gives a dependency container a DrivingSummaryHandler. The five providers stored by the
 * constructor or create are resolved on each provide() and passed to the module method in
 * declaration order. get() forwards to provide(). A null from the module method is never returned;
 * it raises a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler;
import javax.inject.Provider;

/**
 * Builds a DrivingSummaryHandler from five providers through
 * NotificationModule.createPushHandlerA, creating a new instance on each call unless the
 * container wraps this factory in a scope.
 */
public final class PushNotificationProviderFactory implements Factory<DrivingSummaryHandler> {

    /**
     * The same five dependency types as PushChannelFactory and TheftMessageHandlerFactory, stored
     * in the same order.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;
    private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

    public PushNotificationProviderFactory(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        // Only enforced with assertions enabled; without them a null provider is stored and fails
        // on its first use in provide().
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
     * Adds nothing over provide(); both give the same fresh result for each call.
     */
    @Override
    public DrivingSummaryHandler get() {
        return provide();
    }

    public DrivingSummaryHandler provide() {
        // Providers are asked left to right, so a failure in deviceInfoProvider leaves the channel
        // and card template providers unasked; two calls make ten lookups and two
        // createPushHandlerA calls.
        return Preconditions.checkNotNull(
                NotificationModule.createPushHandlerA(
                        contextProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get(),
                        cardTemplateRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, creating a separate factory on every call.
     */
    public static Factory<DrivingSummaryHandler> create(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        return new PushNotificationProviderFactory(
                contextProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider, cardTemplateRepositoryProvider);
    }
}
