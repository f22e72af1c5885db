/*
 * Supplies ActiveTripNotificationFactory instances on demand. Each get() pulls a Context,
 * IntentFactory, DeviceInfo and NotificationChannelSpec from the four stored providers and hands
 * them to NotificationModule.createActiveTripNotificationFactory. Nothing is cached here, so every
 * get() resolves the providers again and returns a new builder.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.activetrip.ActiveTripNotificationFactory;
import javax.inject.Provider;

/**
 * Produces an ActiveTripNotificationFactory.
 */
public final class LocalAlertFactory implements Factory<ActiveTripNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

  public LocalAlertFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IntentFactory> intentFactoryProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert notificationChannelSpecProvider != null;
    this.notificationChannelSpecProvider = notificationChannelSpecProvider;
  }

  @Override
  public ActiveTripNotificationFactory get() {
    // The providers are resolved left to right, once each per call, in the module method's
    // parameter order. If the module method returned null, checkNotNull throws a
    // NullPointerException with the message below instead of passing null to the caller.
    return Preconditions.checkNotNull(
        NotificationModule.createActiveTripNotificationFactory(
            contextProvider.get(),
            intentFactoryProvider.get(),
            deviceInfoProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order. The
   * result is typed as Factory, not as the concrete class.
   */
  public static Factory<ActiveTripNotificationFactory> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IntentFactory> intentFactoryProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    return new LocalAlertFactory(contextProvider, intentFactoryProvider, deviceInfoProvider, notificationChannelSpecProvider);
  }
}
