/*
 * Four providers are kept as final fields and read in one pass inside get(), in the order context,
 * sender, deviceInfo, notificationChannelSpec. This matches the parameter order of the module
 * method. The static create(...) builds a new factory with the same four providers.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener;
import javax.inject.Provider;

/**
 * Factory that builds a VehicleAlertListener through
 * NotificationModule.createPushHandlerI. It keeps providers rather than instances, so each
 * dependency is resolved only when get() runs.
 */
public final class PushNotificationProvider implements Factory<VehicleAlertListener> {
  private final Provider<Context> context;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  public PushNotificationProvider(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    // Java assertions are off by default, so these checks may not run. A null provider would then
    // fail with a NullPointerException at get().
    assert context != null;
    this.context = context;
    assert sender != null;
    this.sender = sender;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert notificationChannelSpec != null;
    this.notificationChannelSpec = notificationChannelSpec;
  }

  @Override
  public VehicleAlertListener get() {  
    // No listener is cached, so each call returns whatever the module method yields for freshly
    // resolved values. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerI(context.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleAlertListener> create(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    return new PushNotificationProvider(context, sender, deviceInfo, notificationChannelSpec);
  }
}
