/*
 * Produces the remote-software-update NotificationFactory by passing a Context, DeviceInfo, a
 * NotificationChannelSpec and a PendingIntentProvider to NotificationModule.createRemoteServiceP
 * on every get(). Its PendingIntentProvider input is the type SoftwareUpdateServiceImplFactory
 * returns, so that factory can stand as its fourth provider. Nothing is cached between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

public final class RsuNotificationFactoryFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory>
{
    @Override
    public de.torvatec.connected.lib.remote_software_update.services.NotificationFactory get()
    {
        return createDownloadService();
    }

    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;
    
    /**
     * This is a Provider of a PendingIntentProvider. Its get() yields the inner
     * PendingIntentProvider object, which is passed on as the fourth argument.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider;

    public RsuNotificationFactoryFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider)  {
       // Checked only under enabled assertions. Otherwise a null provider is stored and throws
       // once createDownloadService dereferences it.
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert deviceInfoProvider != null;
       this.deviceInfoProvider = deviceInfoProvider;
       assert notificationChannelSpecProvider != null;
       this.notificationChannelSpecProvider = notificationChannelSpecProvider;
       assert pendingIntentProviderProvider != null;
       this.pendingIntentProviderProvider = pendingIntentProviderProvider;
  }

  public de.torvatec.connected.lib.remote_software_update.services.NotificationFactory createDownloadService() {
    // The providers resolve in the order context, device info, channel spec, pending-intent
    // provider. A failure in one stops the rest, and a null module result throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createRemoteServiceP(
            contextProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get(),
            pendingIntentProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory over the given provider references.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> pendingIntentProviderProvider) {  
    return new RsuNotificationFactoryFactory(
        contextProvider, deviceInfoProvider, notificationChannelSpecProvider, pendingIntentProviderProvider);
  }
}
