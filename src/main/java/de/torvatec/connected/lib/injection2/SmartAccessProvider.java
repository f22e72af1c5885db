/*
 * Builds the NotificationProvider from the smartaccess repository package. On each get() it
 * resolves the Context, DeviceInfo and NotificationChannelSpec providers and passes them to
 * NotificationModule.createSmartAccessH. It takes no LocalNotificationManager provider, only these
 * three. Nothing is cached between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.smartaccess.repository.NotificationProvider;
import javax.inject.Provider;

public final class SmartAccessProvider implements Factory<NotificationProvider> {
  private final Provider<Context> context;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  public SmartAccessProvider(Provider<Context> context, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails at get().
    assert context != null;
    this.context = context;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert notificationChannelSpec != null;
    this.notificationChannelSpec = notificationChannelSpec;
  }

  @Override
  public NotificationProvider get() {  
    // Arguments resolve left to right, so a failing Context provider stops the call before
    // deviceInfo or notificationChannelSpec is read.
    return Preconditions.checkNotNull(NotificationModule.createSmartAccessH(context.get(), deviceInfo.get(), notificationChannelSpec.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationProvider> create(Provider<Context> context, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    return new SmartAccessProvider(context, deviceInfo, notificationChannelSpec);
  }
}
