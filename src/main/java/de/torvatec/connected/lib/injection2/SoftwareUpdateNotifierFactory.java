/*
 * Supplies a DefaultNotificationProvider from NotificationModule.createRemoteServiceM, using a
 * Context, DeviceInfo and a NotificationChannelSpec taken from its providers on each get(). It
 * takes the same first three inputs as SoftwareUpdateServiceFactory but no PendingIntentProvider,
 * and it caches nothing between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

public final class SoftwareUpdateNotifierFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider>
{
    @Override
    public de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider get()
    {
        return createUpdateNotifier();
    }

    /**
     * The Context comes through a provider like the other inputs, so it is looked up on each call
     * rather than held directly.
     */
    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;

    public SoftwareUpdateNotifierFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider)  {
       // These asserts run only with assertions enabled. Otherwise a null provider is accepted and
       // fails inside createUpdateNotifier.
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert deviceInfoProvider != null;
       this.deviceInfoProvider = deviceInfoProvider;
       assert notificationChannelSpecProvider != null;
       this.notificationChannelSpecProvider = notificationChannelSpecProvider;
  }

  public de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider createUpdateNotifier() {
    // The three providers are resolved in parameter order before createRemoteServiceM runs. A null
    // result throws a NullPointerException with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createRemoteServiceM(
            contextProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Allocates a new factory on each call, wrapped around the caller's providers.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider) {  
    return new SoftwareUpdateNotifierFactory(
        contextProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
