package de.torvatec.connected.lib.injection2;

import android.content.Context;

/**
 * Produces the NotificationProvider from remote_software_update, despite the class name. It
 * depends on a PendingIntentProvider, which SoftwareUpdateServiceImplFactory supplies.
 */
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
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> builderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> serviceProvider;

    public SoftwareUpdateServiceFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> builderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> serviceProvider)  {
       // The asserts only guard when the JVM enables assertions.
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert deviceInfoProvider != null;
       this.deviceInfoProvider = deviceInfoProvider;
       assert builderProvider != null;
       this.builderProvider = builderProvider;
       assert serviceProvider != null;
       this.serviceProvider = serviceProvider;
  }

  /**
   * Each call builds a new NotificationProvider from freshly resolved dependencies, and a null
   * from the module throws.
   */
  public de.torvatec.connected.lib.remote_software_update.services.NotificationProvider createUpdateService() {
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createRemoteServiceL(
            contextProvider.get(),
            deviceInfoProvider.get(),
            builderProvider.get(),
            serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory whose parameter order matches the constructor.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.NotificationProvider> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> builderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> serviceProvider) {  
    return new SoftwareUpdateServiceFactory(
        contextProvider, deviceInfoProvider, builderProvider, serviceProvider);
  }
}
