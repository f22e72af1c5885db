/*
 * Supplies a GearActionNotifier from NotificationModule.createLocalBindingG, fed with a Context,
 * Resources, a NotificationDataSender, DeviceInfo and a NotificationChannelSpec. It has the same
 * shape as LocalNotificationBuilderFactory, except that its sender is a NotificationDataSender
 * rather than a LocalNotificationManager and its result type differs. get() simply forwards to
 * createLocalNotifier.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

public final class LocalNotifierFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier>
{
    @Override
    public de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier get()
    {
        return createLocalNotifier();
    }

    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<Resources> resourcesProvider;
    
    /**
     * The sender here is a NotificationDataSender, unlike the LocalNotificationManager taken by
     * the other notification factories in this package. A provider wired for one cannot be passed
     * for the other.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;

    public LocalNotifierFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<Resources> resourcesProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider)  {
       // Assertions run only when enabled. In a normal run a null provider is accepted and fails
       // at its first get().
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
   * All five providers are resolved per call. A null from
   * NotificationModule.createLocalBindingG throws a NullPointerException.
   */
  public de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier createLocalNotifier() {
    // The argument order matches the parameters of createLocalBindingG. The providers are called
    // context, resources, sender, device info, then channel spec, and an exception from any of
    // them skips the ones after it.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createLocalBindingG(
            contextProvider.get(),
            resourcesProvider.get(),
            senderProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call constructs a new LocalNotifierFactory. Results from two factories built on the same
   * providers are shared only as far as those providers share them.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider) {  
    return new LocalNotifierFactory(
        contextProvider, resourcesProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
