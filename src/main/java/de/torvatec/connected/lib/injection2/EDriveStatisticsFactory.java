/*
 * Supplies the e-drive tab view as a Dagger `Factory`. It holds one `Provider` per dependency and,
 * on each `get()`, pulls a value from every provider and hands them to
 * `EDriveScreenModule.createEDriveScreen`. The module decides how the view is built, and this
 * class only adds a null check on the result. The static `create` and the constructor both produce
 * an instance, so callers can use either.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class EDriveStatisticsFactory implements Factory<EdriveTabView> {

  private final EDriveScreenModule module;

  private final Provider<EdriveSettingsStorage> edriveSettingsStorageProvider;

  private final Provider<StatisticsFormatter> statisticsFormatterProvider;

  private final Provider<VehicleRepository> vehicleListServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  public EDriveStatisticsFactory(
      EDriveScreenModule module,
      Provider<EdriveSettingsStorage> edriveSettingsStorageProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as-is and fails with a NullPointerException at the first `get()`.
    assert module != null;
    this.module = module;
    assert edriveSettingsStorageProvider != null;
    this.edriveSettingsStorageProvider = edriveSettingsStorageProvider;
    assert statisticsFormatterProvider != null;
    this.statisticsFormatterProvider = statisticsFormatterProvider;
    assert vehicleListServiceProvider != null;
    this.vehicleListServiceProvider = vehicleListServiceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Nothing is cached here, so each call fetches every dependency again and builds a new view
   * unless the providers or the module return shared objects. The values are passed in the order
   * `createEDriveScreen` declares its parameters. A null result throws NullPointerException with
   * the message below instead of reaching the caller.
   */
  @Override
  public EdriveTabView get() {
    return Preconditions.checkNotNull(
        module.createEDriveScreen(
            edriveSettingsStorageProvider.get(),
            statisticsFormatterProvider.get(),
            vehicleListServiceProvider.get(),
            resourcesProvider.get(),
            analyticsSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It returns the `Factory` interface so callers depend
   * only on `get()`.
   */
  public static Factory<EdriveTabView> create(
      EDriveScreenModule module,
      Provider<EdriveSettingsStorage> edriveSettingsStorageProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new EDriveStatisticsFactory(
        module,
        edriveSettingsStorageProvider,
        statisticsFormatterProvider,
        vehicleListServiceProvider,
        resourcesProvider,
        analyticsSenderProvider);
  }
}
