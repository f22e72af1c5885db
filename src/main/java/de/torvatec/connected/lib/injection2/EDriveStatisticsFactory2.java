/*
 * Supplies the e-drive statistics presenter as a Dagger `Factory` over
 * `EDriveStatisticsModule.provideEDriveStatistics`. Five providers feed that method on every
 * `get()`, and the module turns the toggle repository into a boolean before the presenter exists.
 * The result is null-checked, and the class keeps no state beyond the module and the providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.edrive.viewmodel.EDriveStatisticsProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class EDriveStatisticsFactory2
    implements Factory<EDriveStatisticsProvider> {

  private final EDriveStatisticsModule module;

  private final Provider<VehicleStatistics> statisticsRepositoryProvider;

  private final Provider<StatisticsFormatter> statisticsFormatterProvider;

  private final Provider<VehicleRepository> vehicleListServiceProvider;

  /**
   * The toggle repository is read only while the presenter is being built, inside the module. A
   * toggle change after that has no effect on an instance already returned.
   */
  private final Provider<ToggleRepository> featureToggleManagerProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  public EDriveStatisticsFactory2(
      EDriveStatisticsModule module,
      Provider<VehicleStatistics> statisticsRepositoryProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<ToggleRepository> featureToggleManagerProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // These asserts are enforced only with assertions enabled. Without them, a null argument
    // surfaces as a NullPointerException on the first `get()`.
    assert module != null;
    this.module = module;
    assert statisticsRepositoryProvider != null;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    assert statisticsFormatterProvider != null;
    this.statisticsFormatterProvider = statisticsFormatterProvider;
    assert vehicleListServiceProvider != null;
    this.vehicleListServiceProvider = vehicleListServiceProvider;
    assert featureToggleManagerProvider != null;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public EDriveStatisticsProvider get() {
    // Every call asks all five providers again and invokes the module anew, so repeated calls can
    // yield distinct presenters. A null return is turned into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideEDriveStatistics(
            statisticsRepositoryProvider.get(),
            statisticsFormatterProvider.get(),
            vehicleListServiceProvider.get(),
            featureToggleManagerProvider.get(),
            analyticsSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, exposed through the `Factory` type.
   */
  public static Factory<EDriveStatisticsProvider> create(
      EDriveStatisticsModule module,
      Provider<VehicleStatistics> statisticsRepositoryProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<ToggleRepository> featureToggleManagerProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new EDriveStatisticsFactory2(
        module,
        statisticsRepositoryProvider,
        statisticsFormatterProvider,
        vehicleListServiceProvider,
        featureToggleManagerProvider,
        analyticsSenderProvider);
  }
}
