/*
 * Wires a RemotePushHandler from nine collaborators: Context, VehicleRepository,
 * VehicleStatusService, LocationSource2, SchedulerProvider, DurationSplitter,
 * LocalNotificationManager, DeviceInfo and NotificationChannelSpec. The constructor and
 * create(...) only capture the providers, and get() is the one place where they are resolved and
 * handed to NotificationModule.createPushHandlerN. Nothing is cached, so each get() repeats all
 * nine resolutions and the module call. The parameter lists of the constructor, create(...) and
 * the module call must stay in the same order.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

/**
 * Factory for RemotePushHandler, the widest dependency set in this package with nine providers.
 */
public final class PushPipelineProvider implements Factory<RemotePushHandler> {
  private final Provider<Context> context;

  private final Provider<VehicleRepository> vehicleList;

  private final Provider<VehicleStatusService> vehicleInfo;

  private final Provider<LocationSource2> locationSource2;

  /**
   * Only passed through to the module method. This factory does not schedule any work itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DurationSplitter> durationSplitter;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  public PushPipelineProvider(Provider<Context> context, Provider<VehicleRepository> vehicleList, Provider<VehicleStatusService> vehicleInfo, Provider<LocationSource2> locationSource2, Provider<SchedulerProvider> schedulerProvider, Provider<DurationSplitter> durationSplitter, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    // The nine asserts are active only when assertions are enabled. Without them, a null provider
    // is stored and the first get() throws a NullPointerException when it reaches that provider.
    assert context != null;
    this.context = context;
    assert vehicleList != null;
    this.vehicleList = vehicleList;
    assert vehicleInfo != null;
    this.vehicleInfo = vehicleInfo;
    assert locationSource2 != null;
    this.locationSource2 = locationSource2;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert durationSplitter != null;
    this.durationSplitter = durationSplitter;
    assert sender != null;
    this.sender = sender;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert notificationChannelSpec != null;
    this.notificationChannelSpec = notificationChannelSpec;
  }

  @Override
  public RemotePushHandler get() {  
    // All nine providers are resolved, in declaration order, before createPushHandlerN runs.
    // A failure in any one of them aborts the call. A null result throws NullPointerException.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerN(context.get(), vehicleList.get(), vehicleInfo.get(), locationSource2.get(), schedulerProvider.get(), durationSplitter.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds a new factory on each call, forwarding the nine providers
   * unchanged in constructor order.
   */
  public static Factory<RemotePushHandler> create(Provider<Context> context, Provider<VehicleRepository> vehicleList, Provider<VehicleStatusService> vehicleInfo, Provider<LocationSource2> locationSource2, Provider<SchedulerProvider> schedulerProvider, Provider<DurationSplitter> durationSplitter, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec) {  
    return new PushPipelineProvider(context, vehicleList, vehicleInfo, locationSource2, schedulerProvider, durationSplitter, sender, deviceInfo, notificationChannelSpec);
  }
}
