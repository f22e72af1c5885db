/*
 * Produces FindMateNotifications by passing a Context, a Resources object, a
 * LocalNotificationManager, a DeviceInfo and a NotificationChannelSpec to
 * NotificationModule.createLocalBindingD. Providers are stored once and resolved on every get()
 * through provide(). A null result raises a NullPointerException instead of reaching the caller.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import javax.inject.Provider;

public final class ResourcesNotificationProviderFactory implements Factory<FindMateNotifications> {

    private final Provider<Context> contextProvider;
    /**
     * Resources is passed separately from Context as the second argument; no other factory in this
     * package takes it.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<LocalNotificationManager> senderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

    public ResourcesNotificationProviderFactory(
            Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
        // These checks run only with assertions enabled, so a null provider otherwise surfaces
        // later as a NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert notificationChannelSpecProvider != null;
        this.notificationChannelSpecProvider = notificationChannelSpecProvider;
    }

    /**
     * The Factory entry point, forwarding to provide() without adding anything.
     */
    @Override
    public FindMateNotifications get() {
        return provide();
    }

    public FindMateNotifications provide() {
        // Resolved left to right, so a throwing resourcesProvider stops the sender, device info
        // and channel providers; one call makes five lookups and one createLocalBindingD call.
        return Preconditions.checkNotNull(
                NotificationModule.createLocalBindingD(
                        contextProvider.get(),
                        resourcesProvider.get(),
                        senderProvider.get(),
                        deviceInfoProvider.get(),
                        notificationChannelSpecProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; each call builds a new factory around the given providers.
     */
    public static Factory<FindMateNotifications> create(
            Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
        return new ResourcesNotificationProviderFactory(
                contextProvider, resourcesProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider);
    }
}
