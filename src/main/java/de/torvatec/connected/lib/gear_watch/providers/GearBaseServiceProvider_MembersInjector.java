/*
 * Fills the five public dependency fields of GearBaseServiceProvider, each from its own
 * javax.inject Provider, and is applied through the component's inject call in the service
 * constructor.
 */
package de.torvatec.connected.lib.gear_watch.providers;

import dagger.MembersInjector;

import com.samsung.android.sdk.accessory.SA;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;

import javax.inject.Provider;

public final class GearBaseServiceProvider_MembersInjector implements MembersInjector<GearBaseServiceProvider> {
  /**
   * Each Provider is asked once per injectMembers call. Whether get() returns a shared or a fresh
   * instance depends on the component's bindings.
   */
  private final Provider<SA> samsungAccessoryProvider;

  private final Provider<GearConnection> gearRouterProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  private final Provider<DeviceInfo> androidApiLevelProvider;

  private final Provider<NotificationChannelSpec> notificationChannelProvider;

  public GearBaseServiceProvider_MembersInjector(
      Provider<SA> samsungAccessoryProvider,
      Provider<GearConnection> gearRouterProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<DeviceInfo> androidApiLevelProvider,
      Provider<NotificationChannelSpec> notificationChannelProvider) {  
    this.samsungAccessoryProvider = samsungAccessoryProvider;
    this.gearRouterProvider = gearRouterProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.androidApiLevelProvider = androidApiLevelProvider;
    this.notificationChannelProvider = notificationChannelProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GearBaseServiceProvider> create(
      Provider<SA> samsungAccessoryProvider,
      Provider<GearConnection> gearRouterProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<DeviceInfo> androidApiLevelProvider,
      Provider<NotificationChannelSpec> notificationChannelProvider) {  
      return new GearBaseServiceProvider_MembersInjector(samsungAccessoryProvider, gearRouterProvider, analyticsSenderProvider, androidApiLevelProvider, notificationChannelProvider);
  }

  @Override
  public void injectMembers(GearBaseServiceProvider instance) {
    // A null target fails at once with a message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All five fields are assigned on every call, so a second injection replaces the earlier
    // values.
    instance.samsungAccessory = samsungAccessoryProvider.get();
    instance.gearRouter = gearRouterProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
    instance.androidApiLevel = androidApiLevelProvider.get();
    instance.notificationChannel = notificationChannelProvider.get();
  }
}
