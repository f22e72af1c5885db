/*
 * Builds an RsuUpgradeService by passing six inputs to RsuModule.provideRsuUpgradeService: a
 * VehicleRepository, a UserStateProvider, a NotificationFactory, a LocalNotificationManager,
 * Resources and a UserPreferencesContract. Construction only stores the providers. get() resolves
 * all six in that order each time and returns the module's result, which must be non-null. The
 * static create method forwards its arguments unchanged to the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.remote_software_update.services.NotificationFactory;
import de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class UpdateNotifierFactory implements Factory<RsuUpgradeService> {
  private final RsuModule module;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Holds a Provider, not a UserStateProvider instance, so a new lookup happens on every get().
   */
  private final Provider<UserStateProvider> userStateProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<LocalNotificationManager> localNotificationManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserPreferencesContract> userPreferencesContractProvider;

  public UpdateNotifierFactory(
      RsuModule module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserStateProvider> userStateProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<LocalNotificationManager> localNotificationManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserPreferencesContract> userPreferencesContractProvider) {
    // These null checks only fire with assertions enabled; when disabled, a null provider is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
    assert notificationFactoryProvider != null;
    this.notificationFactoryProvider = notificationFactoryProvider;
    assert localNotificationManagerProvider != null;
    this.localNotificationManagerProvider = localNotificationManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userPreferencesContractProvider != null;
    this.userPreferencesContractProvider = userPreferencesContractProvider;
  }

  @Override
  public RsuUpgradeService get() {
    // Arguments are evaluated left to right. If any provider throws, the earlier providers have
    // already been queried and the module method is not reached.
    return Preconditions.checkNotNull(
        module.provideRsuUpgradeService(
            vehicleRepositoryProvider.get(),
            userStateProvider.get(),
            notificationFactoryProvider.get(),
            localNotificationManagerProvider.get(),
            resourcesProvider.get(),
            userPreferencesContractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor, but the six provider types all differ, so a mix-up
   * fails to compile.
   */
  public static Factory<RsuUpgradeService> create(
      RsuModule module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserStateProvider> userStateProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<LocalNotificationManager> localNotificationManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserPreferencesContract> userPreferencesContractProvider) {
    return new UpdateNotifierFactory(
        module,
        vehicleRepositoryProvider,
        userStateProvider,
        notificationFactoryProvider,
        localNotificationManagerProvider,
        resourcesProvider,
        userPreferencesContractProvider);
  }
}
