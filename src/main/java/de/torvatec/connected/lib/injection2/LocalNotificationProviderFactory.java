/*
 * Wires an ArrivalNotifier for a dependency container. The constructor or the static create stores
 * five providers. get() forwards to provide(), which resolves them in declaration order and passes
 * the results on. A null from the module method becomes a NullPointerException instead of being
 * returned.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotifier;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import javax.inject.Provider;

/**
 * Builds an ArrivalNotifier by handing five injected dependencies to
 * NotificationModule.createLocalBindingB; this factory caches nothing, so every get() asks each
 * provider again.
 */
public final class LocalNotificationProviderFactory implements Factory<ArrivalNotifier> {

    /**
     * IntentFactory is the one dependency here that no other factory in this package takes; the
     * remaining four are the same types the push handler factories use.
     */
    private final Provider<Context> contextProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

    public LocalNotificationProviderFactory(
            Provider<Context> contextProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
        // Only effective with Java assertions enabled; without them a null provider is accepted
        // here and fails with a NullPointerException when provide() calls get() on it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert notificationChannelSpecProvider != null;
        this.notificationChannelSpecProvider = notificationChannelSpecProvider;
    }

    @Override
    public ArrivalNotifier get() {
        return provide();
    }

    public ArrivalNotifier provide() {
        // Providers are resolved left to right, so one that throws stops the later ones and
        // createLocalBindingB from running; a successful provide() makes five lookups and one
        // module call.
        return Preconditions.checkNotNull(
                NotificationModule.createLocalBindingB(contextProvider.get(), intentFactoryProvider.get(), senderProvider.get(), deviceInfoProvider.get(), notificationChannelSpecProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor; a new factory is created per call, holding the given
     * providers unchanged.
     */
    public static Factory<ArrivalNotifier> create(
            Provider<Context> contextProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
        return new LocalNotificationProviderFactory(
                contextProvider, intentFactoryProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider);
    }
}
