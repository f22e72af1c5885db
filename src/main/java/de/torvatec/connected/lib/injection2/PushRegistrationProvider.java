/*
 * Dagger factory that produces a TimeToLeavePushHandler. It gets the handler from
 * NotificationModule.createLocalBindingA rather than from one of the createPushHandler methods
 * used by the sibling factories. It stores four providers at construction, resolves them only when
 * get() runs and keeps no result, so every get() repeats the module call. create(...) simply
 * forwards to the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler;
import javax.inject.Provider;

public final class PushRegistrationProvider implements Factory<TimeToLeavePushHandler> {
  private final Provider<Context> context;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  public PushRegistrationProvider(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    // Enforced only when Java assertions are enabled. Otherwise a null provider is accepted here
    // and the NullPointerException surfaces on the first get().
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
  public TimeToLeavePushHandler get() {  
    // Providers are resolved in the order context, sender, deviceInfo, notificationChannelSpec. A null handler
    // throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(NotificationModule.createLocalBindingA(context.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeToLeavePushHandler> create(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    // Returns a separate factory on each call, with the four providers passed through as given.
    return new PushRegistrationProvider(context, sender, deviceInfo, notificationChannelSpec);
  }
}
