/*
 * Produces a ProactiveMessageListener by passing five resolved dependencies to
 * NotificationModule.createPushHandlerF. The providers are fixed at construction; get() forwards
 * to provide(), which asks each of them once per call. A null result from the module method is
 * turned into a NullPointerException, so callers never receive null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener;
import javax.inject.Provider;

public final class PushChannelFactory implements Factory<ProactiveMessageListener> {

    /**
     * Same five types in the same order as PushNotificationProviderFactory and
     * TheftMessageHandlerFactory, so all three can be built from one set of providers.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;
    private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

    public PushChannelFactory(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and the
        // NullPointerException comes on the first get().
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
     * Delegates straight to provide(), so the Factory entry point and the direct method give the
     * same result.
     */
    @Override
    public ProactiveMessageListener get() {
        return provide();
    }

    public ProactiveMessageListener provide() {
        // Arguments are resolved left to right: context, sender, device info, channel
        // specification, then card templates; three get() calls mean fifteen lookups and three
        // createPushHandlerF calls.
        return Preconditions.checkNotNull(
                NotificationModule.createPushHandlerF(
                        contextProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get(),
                        cardTemplateRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor that stores the providers unchanged; each call yields a new
     * factory.
     */
    public static Factory<ProactiveMessageListener> create(
            Provider<Context> contextProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<CardTemplateRepository> cardTemplateRepositoryProvider) {
        return new PushChannelFactory(
                contextProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider, cardTemplateRepositoryProvider);
    }
}
