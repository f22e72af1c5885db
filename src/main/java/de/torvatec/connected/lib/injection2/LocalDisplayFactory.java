/*
 * Supplies ForegroundNotificationFactory instances. Each get() resolves the Context, DeviceInfo
 * and NotificationChannelSpec providers and passes them to
 * NotificationModule.createForegroundNotificationFactory, so each call yields a new builder; no
 * IntentFactory is involved.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory;
import javax.inject.Provider;

public final class LocalDisplayFactory implements Factory<ForegroundNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

  public LocalDisplayFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    // These asserts guard only when assertions are enabled. Otherwise a null provider is kept and
    // fails with a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert notificationChannelSpecProvider != null;
    this.notificationChannelSpecProvider = notificationChannelSpecProvider;
  }

  @Override
  public ForegroundNotificationFactory get() {
    // All three providers are resolved on each call, left to right. A null result from the module
    // method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        NotificationModule.createForegroundNotificationFactory(
            contextProvider.get(), deviceInfoProvider.get(), notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same three providers, in the same order as the constructor.
   */
  public static Factory<ForegroundNotificationFactory> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    return new LocalDisplayFactory(contextProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
