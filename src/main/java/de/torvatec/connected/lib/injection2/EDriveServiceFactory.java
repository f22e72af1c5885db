/*
 * Supplies a ResetStatisticsContract on each get(). It resolves storage, the vehicle repository,
 * the consumption repository and analytics from their providers and passes them to
 * EDriveModule.createEDriveService. The module instance is held and reused across calls, while the
 * presenter it returns is new each time.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsContract;

public final class EDriveServiceFactory implements dagger.internal.Factory<ResetStatisticsContract> {
  /**
   * The module that holds the builder method. It is a plain object rather than a provider, so it
   * is called directly.
   */
  private final EDriveModule eDriveModule;

  private final javax.inject.Provider<de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage> eDriveStorageProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository> consumptionRepositoryProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider;

  @Override
  public ResetStatisticsContract get() {
    return createEDriveService();
  }

  /**
   * Each assert shares a line with an assignment and checks only when assertions are enabled.
   * Without them, a null module or provider is stored and fails on first use.
   */
  public EDriveServiceFactory(EDriveModule eDriveModule, javax.inject.Provider<de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage> eDriveStorageProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository> consumptionRepositoryProvider, javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider) {  assert eDriveModule != null;
    this.eDriveModule = eDriveModule;  assert eDriveStorageProvider != null;
    this.eDriveStorageProvider = eDriveStorageProvider;  assert vehicleListProvider != null;
    this.vehicleListProvider = vehicleListProvider;  assert consumptionRepositoryProvider != null;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;  assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * The module null-checks each resolved dependency, so a provider that returns null makes it
   * throw. checkNotNull then guards the module's result with a NullPointerException.
   */
  public ResetStatisticsContract createEDriveService() {    return dagger.internal.Preconditions.checkNotNull(
      eDriveModule.createEDriveService(eDriveStorageProvider.get(), vehicleListProvider.get(), consumptionRepositoryProvider.get(), analyticsSenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor with the same argument order and exposes the result as the Factory
   * interface.
   */
  public static dagger.internal.Factory<ResetStatisticsContract> create(EDriveModule eDriveModule, javax.inject.Provider<de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage> eDriveStorageProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository> consumptionRepositoryProvider, javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider) {
    return new EDriveServiceFactory(eDriveModule, eDriveStorageProvider, vehicleListProvider, consumptionRepositoryProvider, analyticsSenderProvider);
  }
}
