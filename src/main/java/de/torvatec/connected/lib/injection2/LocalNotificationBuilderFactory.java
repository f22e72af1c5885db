/*
 * Supplies a RemoteNotificationHandler by passing a Context, its Resources, a
 * LocalNotificationManager, DeviceInfo and a NotificationChannelSpec to
 * NotificationModule.createLocalBindingF. get() forwards to createLocalBuilder. The five providers
 * are fixed at construction and asked again on each call, so nothing is cached here.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

public final class LocalNotificationBuilderFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler>
{
    @Override
    public de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler get()
    {
        return createLocalBuilder();
    }

    private final javax.inject.Provider<Context> contextProvider;
    
    /**
     * Resources arrive through their own provider rather than being read from the Context, and
     * both are passed to the module side by side.
     */
    private final javax.inject.Provider<Resources> resourcesProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;

    public LocalNotificationBuilderFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<Resources> resourcesProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider)  {
       // As in the other factories here, these asserts fire only with assertions enabled. A
       // missing provider otherwise surfaces later, inside createLocalBuilder.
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

  public de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler createLocalBuilder() {
    // The providers are resolved in the order of the parameter list, context first. A provider
    // that throws stops the remaining lookups and the module call. createLocalBindingF must not
    // return null, or checkNotNull throws with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createLocalBindingF(
            contextProvider.get(),
            resourcesProvider.get(),
            senderProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on each call. The constructor stores the provider references as given,
   * so the caller and the factory share the same provider objects.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider) {  
    return new LocalNotificationBuilderFactory(
        contextProvider, resourcesProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
