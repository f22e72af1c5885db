/*
 * Supplies a NotificationProvider through NotificationModule.createRemoteServiceL from a Context,
 * DeviceInfo, a NotificationChannelSpec and a PendingIntentProvider. It takes exactly the inputs
 * RsuNotificationFactoryFactory takes, in the same order, but it calls a different module method
 * and returns a different type. Each get() resolves all four providers again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

public final class SoftwareUpdateServiceFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.NotificationProvider>
{
    @Override
    public de.torvatec.connected.lib.remote_software_update.services.NotificationProvider get()
    {
        return createUpdateService();
    }

    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;
    
    /**
     * PendingIntentProvider is the type SoftwareUpdateServiceImplFactory produces, so that factory
     * fits here as the Provider.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider;

    public SoftwareUpdateServiceFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider)  {
       // These null checks take effect only with assertions enabled. With them off, a null
       // provider is stored and fails at its first get() in createUpdateService.
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert deviceInfoProvider != null;
       this.deviceInfoProvider = deviceInfoProvider;
       assert notificationChannelSpecProvider != null;
       this.notificationChannelSpecProvider = notificationChannelSpecProvider;
       assert pendingIntentProviderProvider != null;
       this.pendingIntentProviderProvider = pendingIntentProviderProvider;
  }

  public de.torvatec.connected.lib.remote_software_update.services.NotificationProvider createUpdateService() {
    // Left-to-right evaluation resolves the context first and the pending-intent provider last. If
    // the DeviceInfo lookup throws, the remaining two providers are never asked and
    // createRemoteServiceL is not called.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createRemoteServiceL(
            contextProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get(),
            pendingIntentProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call creates a separate factory, and the providers are stored by reference.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.NotificationProvider> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider) {  
    return new SoftwareUpdateServiceFactory(
        contextProvider, deviceInfoProvider, notificationChannelSpecProvider, pendingIntentProviderProvider);
  }
}
