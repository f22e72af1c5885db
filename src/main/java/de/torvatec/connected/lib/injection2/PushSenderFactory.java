/*
 * Takes a Context, a LocalNotificationManager, DeviceInfo and a NotificationChannelSpec from its
 * four providers on every get() and hands them to the module. The checked result is returned
 * without being cached. Its ServiceMessageListener output is one of the inputs that
 * NotificationHandlersFactory takes.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

/**
 * Builds a ServiceMessageListener through NotificationModule.createPushHandlerG.
 */
public final class PushSenderFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener>
{
    @Override
    public de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener get()
    {
        return createPushSender();
    }

    /**
     * Unlike LocalNotificationBuilderFactory, this factory takes no Resources provider. Only the
     * four providers declared here reach the module method.
     */
    private final javax.inject.Provider<Context> contextProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider;

    public PushSenderFactory(
     javax.inject.Provider<Context> contextProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider)  {  
       // These asserts catch null providers only when assertions are enabled. Otherwise the
       // failure is deferred to createPushSender.
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert senderProvider != null;
       this.senderProvider = senderProvider;
       assert deviceInfoProvider != null;
       this.deviceInfoProvider = deviceInfoProvider;
       assert notificationChannelSpecProvider != null;
       this.notificationChannelSpecProvider = notificationChannelSpecProvider;
  }

  /**
   * The providers are resolved in the order context, sender, device info, channel spec. An
   * exception in one leaves the later ones unresolved and the module uncalled, and a null from
   * createPushHandlerG becomes a NullPointerException.
   */
  public de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener createPushSender() {    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createPushHandlerG(
            contextProvider.get(),
            senderProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, holding the caller's provider references directly.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> notificationChannelSpecProvider) {  
    return new PushSenderFactory(contextProvider, senderProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
