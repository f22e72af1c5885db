/*
 * Creates FindMateCallbacks from a Context, a NotificationChannelSpec and a DeviceInfo, each drawn
 * from its provider on every get() and handed to FindMateModule.provideFindMateCallbacks. The
 * constructor only stores the three providers, and create is the static shortcut that wraps them
 * in a new factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import javax.inject.Provider;

/**
 * Builds FindMateCallbacks via provideFindMateCallbacks.
 */
public final class FindMateSessionFactory implements Factory<FindMateCallbacks> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public FindMateSessionFactory(
      Provider<Context> contextProvider,
      Provider<NotificationChannelSpec> notificationChannelSpecProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    // Without assertions enabled these checks do nothing, so a null provider is kept and fails
    // only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationChannelSpecProvider != null;
    this.notificationChannelSpecProvider = notificationChannelSpecProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public FindMateCallbacks get() {
    // The providers are queried in the order context, channel spec, device info. A null from the
    // module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        FindMateModule.provideFindMateCallbacks(
            contextProvider.get(), notificationChannelSpecProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMateCallbacks> create(
      Provider<Context> contextProvider,
      Provider<NotificationChannelSpec> notificationChannelSpecProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new FindMateSessionFactory(contextProvider, notificationChannelSpecProvider, deviceInfoProvider);
  }
}
